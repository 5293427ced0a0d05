/*
 * Reports a failed token consume in the Play Store, keeping the raw response code.
 */
package com.evmemex.paywall.billing

import com.android.billingclient.api.BillingClient

sealed class BillingTokenConsumeError(responseCode: Int, errorMessage: String) :
    BillingError(responseCode, errorMessage) {

    /**
     * Error for google play store.
     */
    class PlayStoreTokenConsumeError(responseCode: Int, errorMessage: String) :
        BillingTokenConsumeError(responseCode, errorMessage) {

        val isSkuNotOwned: Boolean

        init {
            // True only for ITEM_NOT_OWNED, which separates a not-owned item from other consume
            // failures.
            isSkuNotOwned = responseCode == BillingClient.BillingResponseCode.ITEM_NOT_OWNED
        }
    }
}
