/*
 * Orders BuyModel rows by their product's price in micros, cheapest first, for BillingListener's
 * sort.
 */
package app.buy

import com.brabevo.model.BuyModel

class PriceComparator : Comparator<BuyModel> {
    override fun compare(o1: BuyModel?, o2: BuyModel?): Int {
        return compareValues(
            o1!!.skuDetails!!.priceAmountMicros,
            o2!!.skuDetails!!.priceAmountMicros
        )
    }
}
