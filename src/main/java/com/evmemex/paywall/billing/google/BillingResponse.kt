package com.evmemex.paywall.billing.google

import com.android.billingclient.api.ProductDetails
import com.evmemex.billing.model.I2GPurchase

/**
 * A data wrapper class that represents
 * the response of the {@see com.android.billingclient.api.BillingClient} after a certain operation.
 * along with data that is created out of that operation
 */
sealed class BillingResponse(val responseCode: Int) {

    /**
     * Sealed so that a `when` over responses must handle every subtype. The list holds the product
     * details returned for the requested products.
     */
    sealed class SkuDetailsResponse(responseCode: Int, val list: List<ProductDetails>) :
        BillingResponse(responseCode) {

        class PlayStoreSkuDetailsResponse(responseCode: Int, list: List<ProductDetails>) :
            SkuDetailsResponse(responseCode, list)
    }

    /**
     * Purchases travel as I2GPurchase rather than the billing library's purchase type, alongside
     * the raw response code.
     */
    sealed class PurchaseResponse(responseCode: Int, val purchases: List<I2GPurchase>) :
        BillingResponse(responseCode) {

        class PlayStorePurchaseUpdatedResponse(responseCode: Int, purchases: List<I2GPurchase>) : PurchaseResponse(
            responseCode,
            purchases
        )
    }
}
