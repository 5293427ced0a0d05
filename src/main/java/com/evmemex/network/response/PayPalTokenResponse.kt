/*
 * Holds the token string Gson reads from the token key.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

class PayPalTokenResponse {
    @SerializedName("token")
    lateinit var token: String
}
