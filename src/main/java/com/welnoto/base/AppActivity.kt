package com.welnoto.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.core.PrefsActivity

/**
 * Activity whose content is its layout inflated through data binding; subclasses give the layout
 * and set the binding's variables in bindVariables.
 */
abstract class AppActivity<B : ViewDataBinding> : PrefsActivity() {

    lateinit var binding: B

    abstract val layoutId: Int

    abstract fun bindVariables()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding exists before bindVariables runs, so subclasses can use it there.
        binding = DataBindingUtil.setContentView(this, layoutId)
        // The lifecycle owner is set before variables are bound, so LiveData in them is observed
        // from the start.
        binding.lifecycleOwner = this
        bindVariables()
    }
}
