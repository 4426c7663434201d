/*
 * Forwards a click to the callback with its fixed index, 0 or 1.
 */
package com.welnoto.base

import android.view.View

class ToolbarClickListener(val index: Int, val callback: (Int) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any other index does nothing.
        when (index) {
            0 -> callback(0)
            1 -> callback(1)
        }
    }
}
