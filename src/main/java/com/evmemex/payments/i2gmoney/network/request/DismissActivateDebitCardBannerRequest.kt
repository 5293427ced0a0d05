/*
 * Gson body for dismissing a debit card banner, sent as card_id.
 */
package com.evmemex.payments.i2gmoney.network.request

import com.google.gson.annotations.SerializedName

data class DismissActivateDebitCardBannerRequest (
    @SerializedName("card_id") val cardId: String
)
