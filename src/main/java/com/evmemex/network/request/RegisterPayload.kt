package com.evmemex.network.request

import com.google.gson.annotations.SerializedName

/**
 * Register / signup payload sent over the wire to the server
 */
data class RegisterPayload(
        @SerializedName("username") val username: String,
        @SerializedName("password") val password: String,
        @SerializedName("company_name") val companyName: String,
        @SerializedName("client_id") val clientId: String,
        @SerializedName("client_secret") val clientSecret: String,
        @SerializedName("locale") val locale: String,
        @SerializedName("country") val country: String
)
