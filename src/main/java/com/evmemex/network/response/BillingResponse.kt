/*
 * Wraps billing results in a sealed hierarchy where every result carries an integer response code,
 * purchase results add a purchase list and product detail results add a details list, so a when
 * over the subtypes can be exhaustive.
 */
package com.evmemex.network.response

import com.evmemex.billing.model.I2GPurchase
import com.evmemex.billing.model.I2GSkuDetails

sealed class BillingResponse(val responseCode: Int) {

    sealed class PurchaseResponse(
        responseCode: Int,
        val purchases: List<I2GPurchase>
    ) : BillingResponse(responseCode) {
        class PlayStorePurchaseUpdatedResponse(
            responseCode: Int,
            purchases: List<I2GPurchase>
        ) : PurchaseResponse(responseCode, purchases)
    }

    sealed class SkuDetailsResponse(
        responseCode: Int,
        val list: List<I2GSkuDetails>
    ) : BillingResponse(responseCode) {
        class PlayStoreSkuDetailsResponse(
            responseCode: Int,
            list: List<I2GSkuDetails>
        ) : SkuDetailsResponse(responseCode, list)
    }
}
