/*
 * Reports a Play Store purchase of an item already owned, carrying the ITEM_ALREADY_OWNED response
 * code with the given message.
 */
package com.evmemex.paywall.billing

import com.android.billingclient.api.BillingClient

sealed class BillingItemAlreadyExistError(responseCode: Int, errorMessage: String) :
    BillingError(responseCode, errorMessage) {

    /**
     * Error for play store.
     */
    class PlayStoreItemAlreadyExistError(errorMessage: String) :
        BillingItemAlreadyExistError(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED, errorMessage)
}
