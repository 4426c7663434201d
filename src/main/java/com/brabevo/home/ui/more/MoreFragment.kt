/*
 * Shows the "More" screen, binds the fragment and view model to the layout, and runs two ad units:
 * a banner loaded once per view, and a rewarded video that is loaded again after each close. Stars
 * come by two paths: a rewarded video adds 5, and returning to the screen at least 10 seconds
 * after timeInForegroundStarted adds 10 once, guarded by the "is_rating_apply" preference. An OK
 * result for request 1008 only shows a dialog. onViewCreated must run before any rewarded-ad
 * method, because it assigns mRewardedVideoAd and registers this fragment as its listener.
 */
package com.brabevo.home.ui.more

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.databinding.MoreBindingBase
import app.more.MoreRateUsViewModel
import app.util.DialogHelper
import app.util.PrefsHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.brabevo.home.HomeActivity
import com.welnoto.base.BaseViewModelFragment
import com.ticktune.R
import kotlinx.android.synthetic.main.fragment_more.*

class MoreFragment : BaseViewModelFragment<MoreBindingBase>(), RewardedVideoAdListener {

    // Resolved on first use, and throws ClassCastException if the fragment's context is not a
    // HomeActivity.
    val hostActivity by lazy { context as HomeActivity }
    val moreViewModel by lazy { ViewModelProvider(this).get(MoreRateUsViewModel::class.java) }

    // Assigned in onViewCreated, so calling loadRewardedAd or onDestroyView before that throws
    // UninitializedPropertyAccessException.
    lateinit var mRewardedVideoAd: RewardedVideoAd

    override fun getLayoutId(): Int {
        return R.layout.fragment_more
    }

    // Hands this fragment and the view model to the generated binding, so the layout's expressions
    // can call them.
    override fun onViewBound() {
        binding.fragment = this
        binding.viewModel = moreViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar("More") { }

        // Initialization comes before fetching the rewarded instance and loading any ad, and its
        // completion callback is ignored.
        MobileAds.initialize(activity) { }

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity)
        mRewardedVideoAd.rewardedVideoAdListener = this

        val adRequest = AdRequest.Builder()
                .addTestDevice("117C705CF385666A6D1F91E89E749F63")
                .build()
        adView_container.loadAd(adRequest)

        // This is the first rewarded load, and later loads come from onRewardedVideoAdClosed.
        loadRewardedAd()
    }

    fun loadRewardedAd() {
        mRewardedVideoAd.loadAd(getString(R.string.rewards_ad_id), AdRequest.Builder()
                .build())
    }

    override fun onResume() {
        super.onResume()
        if (!PrefsHelper.getPrefs().getBoolean("is_rating_apply", false)) {
            // The rating reward is granted once at least 10 seconds have passed since timeInForegroundStarted
            val canBeRewarded = if (timeInForegroundStarted != null &&
                    (System.currentTimeMillis() - timeInForegroundStarted!!) / 1000 >= 10) {
                true
            } else {
                timeInForegroundStarted = null
                false
            }
            if (canBeRewarded) {
                // The flag is written before the stars and dialog, so every later resume skips the
                // whole block.
                PrefsHelper.putValue(
                    PrefsHelper.getPrefs(),
                    "is_rating_apply",
                    true
                )
                moreViewModel.updateRateUsText()
                addStars(10)

                DialogHelper.instance.showMessageDialog(
                    context as HomeActivity,
                    true,
                    getString(R.string.lbl_congras),
                    getString(R.string.msg_earn_rating_coin)) { }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The rewarded video is one per process: let go of this fragment unless another screen
        // already took the listener over.
        if (mRewardedVideoAd.rewardedVideoAdListener === this) mRewardedVideoAd.rewardedVideoAdListener = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code of the share flow
        if (requestCode == 1008) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    DialogHelper.instance.showMessageDialog(
                        context as HomeActivity,
                        true,
                        getString(R.string.lbl_congras),
                        getString(R.string.msg_earn_share)) { }
                }
            }
        }
    }

    override fun onRewarded(reward: RewardItem?) {
        Log.d("REWARD AMOUNT", reward!!.amount.toString())
        Log.d("REWARD TYPE", reward.type.toString())

        // Stars are granted in the reward callback, not on completion or close.
        addStars(5)
        DialogHelper.instance.showMessageDialog(
            context as HomeActivity,
            true,
            getString(R.string.lbl_congras),
            getString(R.string.msg_earn_video_coin)) { }
    }

    override fun onRewardedVideoAdOpened() {
        Log.d("REWARD ADS", "onRewardedVideoAdOpened")

    }

    override fun onRewardedVideoStarted() {
        Log.d("REWARD ADS", "onRewardedVideoStarted")

    }

    override fun onRewardedVideoAdClosed() {
        Log.d("REWARD ADS", "onRewardedVideoAdClosed")

        // Queues the next rewarded video, so one can be ready after each viewing.
        loadRewardedAd()
    }

    override fun onRewardedVideoAdLeftApplication() {
        Log.d("REWARD ADS", "onRewardedVideoAdLeftApplication")
    }

    // A failed load is only logged and is not retried here.
    override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
        Log.d("REWARD ADS", "Error $errorCode")
    }

    override fun onRewardedVideoCompleted() {
        Log.d("REWARD ADS", "onRewardedVideoCompleted")
    }

    override fun onRewardedVideoAdLoaded() {
        Log.d("REWARD ADS", "onRewardedVideoAdLoaded")
    }
}
