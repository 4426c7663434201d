/*
 * Shows promotion users one at a time, checks after the user returns whether a follow really
 * happened, and grants a reward through a rewarded video ad. onViewCreated restores the followed,
 * skipped and promotion lists from PrefsHelper JSON, then either shows the first stored user or
 * calls loadPromotionUsers to fetch a batch through UserProfileFetcher. onResume acts only when
 * "is_follow_click" is set: it refetches the profile and compares its following count with the
 * stored one before counting the follow. The rewarded ad is created in onViewCreated, and
 * showProfile and onDestroyView depend on it existing by then.
 */
package com.brabevo.home.ui.home

import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.brabevo.home.HomeActivity
import com.brabevo.model.TTFollowPromotionModel
import com.ticktune.R
import com.welnoto.base.AppBase
import com.welnoto.base.BaseViewModelFragment

import app.core.PrefsActivity
import app.util.DialogHelper
import app.util.PrefsHelper
import app.util.PromotionListType
import app.util.StringListTypeToken
import app.login.UserProfileFetcher
import app.home.HomeAdInitListener
import app.home.HomeHelpAction
import app.home.HomeLikeAction
import app.home.HomeRedirectAction
import app.home.HomeViewModel
import app.databinding.HomeBinding

import kotlinx.android.synthetic.main.fragment_home.*

class HomeFragment : BaseViewModelFragment<HomeBinding>(),
    RewardedVideoAdListener {

    // Scoped to this fragment and created on first access.
    private val mHomeViewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }
    // The cast runs once, on first use, so it needs the fragment to be attached to a HomeActivity
    // by then.
    private val mContext by lazy { context as HomeActivity }
    private val mBaseContext by lazy { context as PrefsActivity }
    private val mProfileFetcher by lazy { UserProfileFetcher() }
    private lateinit var mRewardedVideoAd: RewardedVideoAd
    // Index shown right after a fresh batch loads; it starts at 0.
    private var mCount = 0
    // Persisted under "skip_count"; showProfile compares it with 5 and resets it to 0 when the ad
    // is shown.
    @JvmField var mSkipCount = 0

    // Restored from "user_follows_ids" and passed to every promotion fetch.
    @JvmField val mFollowsUserList = ArrayList<String>()
    // Restored from "user_skip_ids"; loadPromotionUsers clears it when a fetch comes back empty.
    @JvmField val mSkippedUserList = ArrayList<String>()

    // Index 0 is the user on screen; after each change the list is saved under "promo_users" so it
    // can be restored without a fetch.
    @JvmField var mPromotionUserList = ArrayList<TTFollowPromotionModel>()

    override fun getLayoutId() = R.layout.fragment_home

    override fun onResume() {
        super.onResume()
        if (mContext.prefs.getBoolean("is_follow_click", false)) {

            // The flag is cleared before the asynchronous profile fetch, so a later resume does
            // not run the same check again.
            PrefsHelper.putValue(mContext.prefs, "is_follow_click", false)
            fetchCurrentUserId { followingInProfile ->

                val storedFollowing = mContext.prefs.getInt("user_following", -1)
                val currentId = mContext.prefs.getString("is_follow_user_id", "")!!
                // The follow counts only if the profile's following count grew. With a stored 10,
                // a fetched 10 shows the alert and a fetched 11 calls addFollowerCount; the
                // default -1 sends any fetched count to the else branch.
                if (storedFollowing >= followingInProfile) {
                    FirebaseAnalytics.getInstance(mContext).logEvent("user_not_followed", null)
                    DialogHelper.instance.showMessageDialog(
                        mContext,
                        true,
                        getString(R.string.title_alert),
                        java.lang.String.format(
                            getString(R.string.msg_not_follow),
                            homeViewModel().title
                        ),
                        false
                    ) { }
                } else {
                    mProfileFetcher.addFollowerCount(mContext,
                        HomeLikeAction(this),
                        currentId
                    )
                }
                // Cleared after either branch so the same id is not checked twice.
                PrefsHelper.putValue(mContext.prefs, "is_follow_user_id", "")
                // Moves on to the head of the remaining list, or fetches a new batch when it is
                // empty.
                if (mPromotionUserList.size > 0) {
                    showProfile(0)
                } else {
                    loadPromotionUsers()
                }

            }
        } else {
            // With no follow pending, any leftover id is dropped.
            PrefsHelper.putValue(mContext.prefs, "is_follow_user_id", "")
        }
    }

    override fun onViewBound() {
        binding.apply {
            homeViewModel = homeViewModel()
            fragment = this@HomeFragment
        }
    }

    fun loadPromotionUsers() {
        val applicationContext = AppBase.baseApp.applicationContext
        // A non-null activeNetworkInfo counts as online; the string is the connectivity service
        // name.
        val isInternetAvailable = applicationContext != null &&
                (applicationContext.getSystemService("connectivity") as ConnectivityManager)
                    .activeNetworkInfo != null
        if (!isInternetAvailable) {
            Toast.makeText(context, getString(R.string.msg_no_internet), Toast.LENGTH_SHORT)
                .show()
            return
        }
        mProfileFetcher.loadPromotionUser(
            context as HomeActivity,
            mFollowsUserList,
            mSkippedUserList
        ) { objects, e ->
            if (e == null) {
                // A null error is taken to mean the result list is non-null.
                if (objects!!.size > 0) {
                    hideProfileViews()
                    mPromotionUserList.clear()
                    // Each entry is read by key; a missing key becomes the text "null", and a
                    // follow_target that is not an integer makes toInt throw
                    // NumberFormatException.
                    for (i in objects.indices) {
                        val ttFollowPromotionModel = TTFollowPromotionModel()
                        ttFollowPromotionModel.uniqueId =
                            objects[i]["uniqueId"].toString()
                        ttFollowPromotionModel.userId =
                            objects[i]["userId"].toString()
                        ttFollowPromotionModel.coversMedium =
                            objects[i]["coversMedium"].toString()
                        ttFollowPromotionModel.follow_target =
                            objects[i]["follow_target"].toString().toInt()
                        mPromotionUserList.add(ttFollowPromotionModel)
                    }
                    PrefsHelper.putJson("promo_users", mPromotionUserList)
                    showProfileViews()
                    if (mPromotionUserList.size > 0) {
                        // Shows the item at mCount from the new batch.
                        showProfile(mCount)
                    }

                } else {
                    tvNoData.visibility = View.VISIBLE
                    hideProfileViews()
                    // Skipped users are offered again; retry only if there were any
                    val hadSkippedUsers = mSkippedUserList.isNotEmpty()
                    // The second call sees an empty skip list, so if that fetch is also empty the
                    // chain stops after one retry.
                    mSkippedUserList.clear()
                    PrefsHelper.putJson("user_skip_ids", mSkippedUserList)
                    if (hadSkippedUsers) {
                        loadPromotionUsers()
                    }

                }
            } else {
                // On a fetch error the lists are left as they were and only the empty state is
                // shown.
                tvNoData.visibility = View.VISIBLE
                hideProfileViews()
            }
        }
    }

    fun removePromotionUser() {
        // Drops the user on screen; this throws IndexOutOfBoundsException if the list is empty.
        mPromotionUserList.removeAt(0)
        PrefsHelper.putJson("promo_users", mPromotionUserList)
    }

    fun homeViewModel() = mHomeViewModel

    fun fetchCurrentUserId(callback: ((Int) -> Unit)) {
        // Uses the stored "user_id", saves the returned user data as JSON, and passes its
        // following count to the callback.
        UserProfileFetcher().fetchProfile(
            mContext.prefs.getString("user_id", "")!!
        ) { userResponseModel ->
            val userData = userResponseModel.userResponseBodyModel.userData
            PrefsHelper.putJson("user_data", userData)
            callback.invoke(userData.following)
        }
    }

    fun showProfile(pos: Int) {
        Log.d("TAG", "Profile")
        // pos must be a valid index into mPromotionUserList.
        val item = mPromotionUserList[pos]
        Log.d("TAG", item.coversMedium)
        ivProfilePicture.apply {
            // The placeholder is used both while loading and when loading fails.
            Glide.with(context).load(item.coversMedium).apply(
                RequestOptions().placeholder(R.drawable.placeholder_user).error(
                    R.drawable.placeholder_user
                )
            ).into(this)
        }
        // If the ad is not loaded yet, the count stays at 5 and the check runs again on the next
        // showProfile.
        if (mSkipCount == 5) {
            // mRewardedVideoAd is lateinit, so this throws if called before onViewCreated assigns
            // it.
            if (this.mRewardedVideoAd.isLoaded) {
                mSkipCount = 0
                PrefsHelper.putValue(mContext.prefs, "skip_count", mSkipCount)
                mRewardedVideoAd.show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(
            homeViewModel().title,
            true,
            true,
            HomeHelpAction(this)
        )

        // Initializes the ad SDK before the rewarded video instance is requested.
        MobileAds.initialize(activity, HomeAdInitListener.instance)
        // Use an activity context to get the rewarded video instance.
        this.mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity)
        mRewardedVideoAd.rewardedVideoAdListener = this

        // A missing entry falls back to "[]", which parses to an empty list; the parsed ids are
        // appended to what the field already holds.
        mSkippedUserList.addAll(
            Gson().fromJson<ArrayList<String>>(
                PrefsHelper.myPref.getString(
                    "user_skip_ids",
                    "[]"
                ), StringListTypeToken().type
            )
        )

        mFollowsUserList.addAll(
            Gson().fromJson<ArrayList<String>>(
                PrefsHelper.myPref.getString(
                    "user_follows_ids",
                    "[]"
                ), StringListTypeToken().type
            )
        )

        // The stored text is the plain JSON putJson wrote. An empty or missing entry, or one that
        // parses to null or an empty list, leaves the in-memory list as is.
        val storedPromotionUsers = if (!PrefsHelper.myPref.getString("promo_users", "")
                .isNullOrEmpty()
        ) {
            Gson().fromJson<ArrayList<TTFollowPromotionModel>>(
                PrefsHelper.myPref.getString(
                    "promo_users",
                    "[]"
                ), PromotionListType().type
            )
        } else {
            null
        }
        // Replaces the list reference only when the stored JSON has at least one user.
        if (!storedPromotionUsers.isNullOrEmpty()) {
            mPromotionUserList = storedPromotionUsers
        }

        mSkipCount = PrefsHelper.myPref.getInt("skip_count", 0)

        // An empty list starts a fetch; otherwise the head of the restored list is shown.
        if (mPromotionUserList.isNullOrEmpty()) {
            loadPromotionUsers()
        } else {
            if (mPromotionUserList.size > 0) {
                showProfileViews()
                showProfile(0)
            } else {
                tvNoData.visibility = View.VISIBLE
            }
        }

        // Request for the banner in adView_container.
        val mAdRequest = AdRequest.Builder()
            .addTestDevice("YOUR_TEST_DEVICE_ID")
            .build()
        adView_container.loadAd(mAdRequest)


        // First load of the rewarded video; onRewardedVideoAdClosed loads the next one.
        loadRewardedAd()
        // The remote alert appears only when "show_alert" is exactly "1" and "is_alert_show" is
        // true, which is its default.
        if (PrefsHelper.myPref.getString("show_alert", "0") ==
            "1"
        ) {
            if (PrefsHelper.myPref.getBoolean("is_alert_show", true)
            ) {

                // Title, message and both button labels come from preferences, with empty text
                // when they are missing.
                DialogHelper.instance.showAppAlertDialog(
                    homeActivity(),
                    PrefsHelper.myPref.getString("alert_title", "")!!,
                    PrefsHelper.myPref.getString("alert_msg", "")!!,
                    PrefsHelper.myPref.getString("alert_ngtv", "")!!,
                    PrefsHelper.myPref.getString("alert_pstv", "")!!,
                    HomeRedirectAction(this)
                )
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The rewarded video is one per process: let go of this fragment unless another screen
        // already took the listener over.
        if (mRewardedVideoAd.rewardedVideoAdListener === this) mRewardedVideoAd.rewardedVideoAdListener = null
    }

    fun homeActivity() = mContext

    fun loadRewardedAd() {
        // The ad unit id comes from a string resource.
        this.mRewardedVideoAd.loadAd(
            getString(R.string.rewards_ad_id),
            AdRequest.Builder().build()
        )
    }

    // Also hides tvNoData, so a shown profile never sits beside the empty-state text.
    fun showProfileViews() {
        tvNoData.visibility = View.GONE
        ivProfilePicture.visibility = View.VISIBLE
        cvVideoProfile.visibility = View.VISIBLE
        btnSkip.visibility = View.VISIBLE
        btnFollow.visibility = View.VISIBLE
    }

    // Leaves tvNoData as it is; callers set it themselves.
    private fun hideProfileViews() {
        ivProfilePicture.visibility = View.GONE
        cvVideoProfile.visibility = View.GONE
        btnSkip.visibility = View.GONE
        btnFollow.visibility = View.GONE
    }


    override fun onRewardedVideoAdLeftApplication() {
    }

    override fun onRewardedVideoAdClosed() {
        Log.d("REWARD ADS", "onRewardedVideoAdClosed")
        // Reloads right away so a later showProfile can find an ad ready.
        loadRewardedAd()
    }

    override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
    }

    override fun onRewardedVideoAdLoaded() {
    }

    override fun onRewardedVideoAdOpened() {
    }

    override fun onRewarded(reward: RewardItem?) {
        // The reward is assumed to be non-null.
        Log.d("REWARD AMOUNT", reward!!.amount.toString())
        Log.d("REWARD TYPE", reward.type.toString())
        // Grants a fixed 5, whatever amount the ad reports.
        addStars(5)
        DialogHelper.instance.showMessageDialog(context as HomeActivity,
            true,
            getString(R.string.lbl_congras),
            getString(R.string.msg_earn_video_coin)
        ) { }
    }

    override fun onRewardedVideoCompleted() {
    }

    override fun onRewardedVideoStarted() {
    }

}
