/*
 * Typed access to six views of fragment_home from any BaseFragment; each getter looks the id up
 * through findCachedView and casts, so a view that is missing or of another type fails at the
 * cast.
 */
package kotlinx.android.synthetic.main.fragment_home

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.ads.AdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.ticktune.R
import com.welnoto.base.BaseFragment

/**
 * The views of layout fragment_home that HomeFragment reads by their ids, found through the
 * fragment's view cache.
 */
val BaseFragment.adView_container: AdView
    get() = findCachedView(R.id.adView_container) as AdView

/**
 * FragmentMore declares an adView_container of the same name in another package; the import
 * decides which one a fragment uses.
 */
val BaseFragment.btnFollow: MaterialButton
    get() = findCachedView(R.id.btnFollow) as MaterialButton

val BaseFragment.btnSkip: MaterialButton
    get() = findCachedView(R.id.btnSkip) as MaterialButton

val BaseFragment.cvVideoProfile: MaterialCardView
    get() = findCachedView(R.id.cvVideoProfile) as MaterialCardView

val BaseFragment.ivProfilePicture: AppCompatImageView
    get() = findCachedView(R.id.ivProfilePicture) as AppCompatImageView

val BaseFragment.tvNoData: AppCompatTextView
    get() = findCachedView(R.id.tvNoData) as AppCompatTextView
