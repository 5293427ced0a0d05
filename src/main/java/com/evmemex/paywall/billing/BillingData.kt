/*
 * Bundles the purchase intent, product details and nullable current subscription that
 * BillingService.initiatePurchase takes.
 */
package com.evmemex.paywall.billing

import com.android.billingclient.api.ProductDetails
import com.evmemex.billing.model.I2GPurchase
import com.evmemex.datastore.model.PurchaseIntent

data class BillingData(
    val purchaseIntent: PurchaseIntent,
    val skuDetails: ProductDetails,
    val currentSubscription: I2GPurchase?
)
