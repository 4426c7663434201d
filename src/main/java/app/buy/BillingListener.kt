/*
 * Turns a store product query result into purchase rows for BuyFragment. On an OK response, each
 * returned product becomes a BuyModel appended to mBuyList, and the list is re-sorted by price.
 * The rvBuyStars adapter is then told to redraw. Non-OK responses and empty lists leave both the
 * list and the view untouched.
 */
package app.buy

import androidx.recyclerview.widget.RecyclerView

import com.brabevo.home.ui.buy.BuyFragment
import com.brabevo.model.BuyModel
import com.ticktune.R

import app.billing.BillingClient
import app.billing.BillingResult
import app.billing.SkuDetails
import app.billing.SkuDetailsResponseListener

class BillingListener(val fragment: BuyFragment) : SkuDetailsResponseListener{


    override fun onSkuDetailsResponse(
        billingResult: BillingResult,
        skuDetailsList: MutableList<SkuDetails>?
    ) {

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (skuDetailsList!!.isNotEmpty()) {
                for (skuDetails in skuDetailsList) {
                    val strId = skuDetails.sku
                    // The star count is the product id's numeric suffix, so com.ticktune.100 gives
                    // 100; a non-integer suffix makes toInt throw.
                    val stars = strId.replace("com.ticktune.", "").toInt()
                    val price = skuDetails.price

                    fragment.mBuyList.add(
                        BuyModel(
                            stars,
                            price,
                            skuDetails
                        )
                    )

                    val priceComp = PriceComparator()
                    // sortedWith returns a new list, so clear and addAll rewrite mBuyList in price
                    // order in place.
                    fragment.mBuyList.sortedWith(priceComp).run {
                        fragment.mBuyList.clear()
                        fragment.mBuyList.addAll(this)
                    }
                }

                fragment.requireView().findViewById<RecyclerView>(R.id.rvBuyStars)!!.adapter?.notifyDataSetChanged()
            }
        }
    }
}
