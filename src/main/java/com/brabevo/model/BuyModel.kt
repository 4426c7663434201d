/*
 * Pairs a star count and price text with optional SKU details, null by default.
 */
package com.brabevo.model

import app.billing.SkuDetails

data class BuyModel(
    val noOfStars: Int,
    val priceOfStars: String,
    val skuDetails: SkuDetails? = null
)
