/*
 * Base fragment that supplies toolbar wiring, a star counter kept in shared preferences and a
 * cache of view lookups. Subclasses call initToolbar once the view exists. Clicks arrive through
 * ToolbarClickListener as index 0 for help and 1 for stars. addStars updates the stored count and
 * then refreshes the toolbar label through updateStarsView. The cache is emptied in onDestroyView
 * so lookups are redone against the next view.
 */
package com.welnoto.base

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.core.PrefsActivity
import app.util.PrefsHelper
import com.ticktune.R

open class BaseFragment : Fragment() {

    /**
     * Resolved on first access, so the host activity must be a PrefsActivity or the cast throws.
     */
    protected val baseActivity by lazy {
        activity as PrefsActivity
    }

    protected val prefs: SharedPreferences by lazy {
        baseActivity.getPrefs()
    }

    var timeInForegroundStarted: Long? = null

    /**
     * Only non-null lookups are stored, so a view that is missing now is searched again on the
     * next call.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * The tvTitle, tvHelp and tvStars views must exist in the fragment's layout, or the non-null
     * assertions throw.
     */
    fun initToolbar(
        title: String,
        showStars: Boolean = false,
        showHelp: Boolean = false,
        callback: (Int) -> Unit
    ) {
        (findCachedView(R.id.tvTitle)!! as AppCompatTextView).text = title
        updateStarsView()

        // The callback gets 0 for a help click and 1 for a stars click.
        findCachedView(R.id.tvHelp)!!.setOnClickListener(ToolbarClickListener(0, callback))
        findCachedView(R.id.tvStars)!!.setOnClickListener(ToolbarClickListener(1, callback))

        if (showHelp) {
            findCachedView(R.id.tvHelp)!!.visibility = View.VISIBLE
        } else {
            findCachedView(R.id.tvHelp)!!.visibility = View.GONE
        }

        if (showStars) {
            findCachedView(R.id.tvStars)!!.visibility = View.VISIBLE
        } else {
            findCachedView(R.id.tvStars)!!.visibility = View.GONE
        }
    }

    fun updateStarsView() {
        (findCachedView(R.id.tvStars)!! as AppCompatTextView).text =
            "${PrefsHelper.myPref.getInt("user_stars", 0)} stars"
    }

    /**
     * An empty URL is ignored, while any other string is handed to an ACTION_VIEW intent.
     */
    fun openUrl(url: String) {
        if (url.isEmpty()) return

        val fbIntent = Intent(Intent.ACTION_VIEW)
        fbIntent.data = Uri.parse(url)
        startActivity(fbIntent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, cached views from a destroyed layout would be returned after the view is
        // recreated.
        clearViewCache()
    }

    open fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var v = viewCache!!.get(id)
        if (v == null) {
            v = view?.findViewById(id)
            if (v != null) {
                viewCache!![id] = v
            }
        }
        return v
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * The count is read from myPref but written through getPrefs(). For example, 5 stored plus 3
     * writes 8 and shows "8 stars".
     */
    fun addStars(stars: Int) {
        val oldStars = PrefsHelper.myPref.getInt("user_stars", 0)
        val newStars = oldStars + stars
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "user_stars", newStars)
        updateStarsView()
    }
}
