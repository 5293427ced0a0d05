package com.evmemex.network.request

import com.google.gson.annotations.SerializedName

/**
 * Used for account registration in the api
 */
data class RegisterAccountRequest(
    @SerializedName("email") val email: String,
    @SerializedName("token") val token: String,
    @SerializedName("full_name") val fullName: String,
    @SerializedName("client_id") val clientId: String,
    @SerializedName("client_secret") val clientSecret: String,
    @SerializedName("grant_type") val grantType: String,
    @SerializedName("scope") val scope: String = "offline_access",
    @SerializedName("use_auth0") val useAuth0: Boolean = true
)
