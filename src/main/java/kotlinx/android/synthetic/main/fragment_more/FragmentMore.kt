package kotlinx.android.synthetic.main.fragment_more

import com.google.android.gms.ads.AdView
import com.ticktune.R
import com.welnoto.base.BaseFragment

/**
 * The view of layout fragment_more that MoreFragment reads by its id, found through the
 * fragment's view cache.
 */
val BaseFragment.adView_container: AdView
    get() = findCachedView(R.id.adView_container) as AdView
