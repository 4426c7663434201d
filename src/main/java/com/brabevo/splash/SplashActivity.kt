/*
 * Splash screen that starts loading an interstitial ad, checks connectivity, then routes to the
 * home or login screen. When online it shows a progress dialog and queries the "TTConfigDB" Parse
 * class. ParseQueryCallback then calls back into onConfigLoaded. When offline it skips the query
 * and goes straight to the delayed ad-or-navigate step. SplashAdListener feeds ad events back
 * through onAdDismissed, and onAdClosed also re-enters showAdThenNavigate, so the ad and the
 * navigation share the mInterstitialAd field.
 */
package com.brabevo.splash

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import app.databinding.AppIconBinding
import app.login.FindCallbackWrapper
import app.splash.ParseQueryCallback
import app.splash.SplashAdListener
import app.util.PrefsHelper
import app.util.DialogHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.parse.ParseObject
import com.parse.ParseQuery
import com.brabevo.home.HomeActivity
import com.brabevo.login.LoginActivity
import com.ticktune.R
import com.welnoto.base.AppActivity
import com.welnoto.base.AppBase

class SplashActivity : AppActivity<AppIconBinding>() {
    lateinit var mInterstitialAd: InterstitialAd
    override val layoutId = R.layout.activity_splash
    override fun bindVariables() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts here so the ad has the config query time plus the 3000 ms delay to become
        // ready before isLoaded is checked.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId= "ca-app-pub-0000000000000000/0000000000"
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        mInterstitialAd.adListener = SplashAdListener(this)

        // A null context or no active network both count as offline.
        if (AppBase.baseApp.applicationContext.isNetworkConnected()) {
            val configCallback = ParseQueryCallback(this)
            DialogHelper.instance.showProgressDialog(this)
            ParseQuery.getQuery<ParseObject>("TTConfigDB")
                .findInBackground(FindCallbackWrapper(configCallback))
        }else{
            Toast.makeText(this, getString(R.string.msg_no_internet), Toast.LENGTH_SHORT).show()
            // Offline users are still routed onward, after the same delay and optional ad.
            showAdThenNavigate()
        }
    }

    private fun navigateToNextScreen() {
        // A missing "is_login" key reads as false, so fresh installs go to login.
        if (getPrefs().getBoolean("is_login", false)) {
            startActivity(Intent(this, HomeActivity::class.java))
            PrefsHelper.putValue(PrefsHelper.getPrefs(), "IS_DEEP_LINK", true)
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }
    fun onAdClosed() {
        showAdThenNavigate()
    }

    /**
     * After 3000 ms a ready ad is shown and navigation waits for the ad callbacks. Otherwise it
     * navigates at once and finishes the whole task stack.
     */
    fun showAdThenNavigate(){
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "is_alert_show", true)
        Handler().postDelayed({
            if (mInterstitialAd.isLoaded){
                mInterstitialAd.show()
            }else{
                navigateToNextScreen()
                finishAffinity()
            }
        },3000)
    }

    companion object {
        // SplashAdListener calls this when the interstitial fails to load or is closed.
        @JvmStatic
        fun onAdDismissed(activity: SplashActivity) = activity.navigateToNextScreen()

        // ParseQueryCallback calls this once the config query has finished, on every path.
        @JvmStatic
        fun onConfigLoaded(activity: SplashActivity) = activity.showAdThenNavigate()
    }
}

/**
 * Only checks that some active network exists, not whether it can actually reach the internet.
 */
private fun Context?.isNetworkConnected(): Boolean {
    if (this == null) return false
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return connectivityManager.activeNetworkInfo != null
}
