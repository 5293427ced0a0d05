/*
 * Gson body requesting a link token, with the scope sent as customer_token_scope.
 */
package com.evmemex.payments.i2gmoney.network.request

import com.google.gson.annotations.SerializedName

data class GeneratePlaidLinkTokenRequest(
    @SerializedName("customer_token_scope") val customerTokenScope: String
)
