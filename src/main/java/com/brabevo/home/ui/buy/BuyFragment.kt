/*
 * Star purchase screen: lists the store's star packs, opens a billing connection when the view is
 * created, and on a paid purchase consumes each returned purchase and credits the stars of the
 * chosen row. That row is read from buyViewModel's position, so the purchase flow must have set it
 * before the store answers.
 */
package com.brabevo.home.ui.buy

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.billing.BillingClient
import app.billing.BillingClientImpl
import app.billing.BillingResult
import app.billing.Purchase
import app.billing.PurchasesUpdatedListener
import app.buy.AdsInitListener
import app.buy.BuyBillingListener
import app.buy.BuyFlowAction
import app.buy.BuyViewModel
import app.buy.NoOpIntConsumer
import app.databinding.BuyStarsBinding
import app.list.BuyListAdapter
import app.util.DialogHelper
import app.util.PrefsHelper
import com.brabevo.home.HomeActivity
import com.brabevo.model.BuyModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.ticktune.R
import com.welnoto.base.BaseViewModelFragment

class BuyFragment : BaseViewModelFragment<BuyStarsBinding>(), PurchasesUpdatedListener {

    val buyViewModel by lazy { ViewModelProvider(this).get(BuyViewModel::class.java) }
    /**
     * The cast fails unless the fragment is attached to a HomeActivity; being lazy, it is first
     * checked in onViewCreated.
     */
    val homeActivity by lazy { context as HomeActivity }

    // Set in onViewCreated, before the connection callbacks and row clicks read it.
    lateinit var billingClient: BillingClient

    // The star packs the store answered with, in price order; BuyListAdapter shows this list.
    @JvmField val mBuyList = ArrayList<BuyModel>()

    override fun getLayoutId() = R.layout.fragment_buy

    override fun onViewBound() {
        binding.setViewModel(buyViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar("Buy Stars", true, false, NoOpIntConsumer.instance)
        binding.recyclerView.adapter = BuyListAdapter(mBuyList, BuyFlowAction(this))

        MobileAds.initialize(activity, AdsInitListener.instance)
        binding.adView.loadAd(AdRequest.Builder().build())

        // The progress dialog stays until BuyBillingListener hears from the store.
        DialogHelper.instance.showProgressDialog(homeActivity)
        val client = BillingClientImpl(null, true, 3, homeActivity, this, 0)
        // Assigned before startConnection so BuyBillingListener callbacks that read billingClient
        // find it initialized.
        billingClient = client
        client.startConnection(BuyBillingListener(this))
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Only a paid purchase is consumed; its stars are those of the row the flow started from.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) return
        // Read once before the loop: with position 2, every purchase in this update credits the
        // noOfStars of mBuyList[2]; a null position throws before anything is consumed.
        val stars = mBuyList[buyViewModel.getMPosition().value!!].noOfStars
        for (purchase in purchases) {
            (billingClient as BillingClientImpl).consumeAsync(purchase.json.optString("purchaseToken")) { result, _ ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Stars are credited only once the consume succeeds; userStars is then
                    // reloaded from the user_stars preference, 0 when unset.
                    addStars(stars)
                    buyViewModel.getUserStars().value = PrefsHelper.myPref.getInt("user_stars", 0)
                }
            }
        }
    }
}
