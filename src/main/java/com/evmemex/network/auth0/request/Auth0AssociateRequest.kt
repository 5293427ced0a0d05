/*
 * Gson request body for enrolling an authenticator by phone number. The type and channel lists
 * default to single entries, so a caller may pass only the number.
 */
package com.evmemex.network.auth0.request

import com.google.gson.annotations.SerializedName

data class Auth0AssociateRequest(
    @SerializedName("authenticator_types")
    val authenticatorTypes: List<String> = listOf("oob"),
    @SerializedName("oob_channels")
    val oobChannels: List<String> = listOf("sms"),
    @SerializedName("phone_number")
    val phoneNumber: String
)
