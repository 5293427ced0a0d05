/*
 * Gson body whose plaid_link_token key is read into the publicToken property.
 */
package com.evmemex.payments.i2gmoney.network.response

import com.google.gson.annotations.SerializedName

data class MoneyPlaidLinkTokenResponse(
    @SerializedName("plaid_link_token") val publicToken: String
)
