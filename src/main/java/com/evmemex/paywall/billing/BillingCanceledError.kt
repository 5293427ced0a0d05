/*
 * Marks a purchase the user canceled in the Play Store, fixing the response code to the billing
 * client's USER_CANCELED value.
 */
package com.evmemex.paywall.billing

import com.android.billingclient.api.BillingClient

sealed class BillingCanceledError(responseCode: Int, errorMessage: String) :
    BillingError(responseCode, errorMessage) {

    /**
     * Error occurs if user cancels the purchase.
     */
    class PlayStorePurchaseCanceledError(errorMessage: String) :
        BillingCanceledError(BillingClient.BillingResponseCode.USER_CANCELED, errorMessage)
}
