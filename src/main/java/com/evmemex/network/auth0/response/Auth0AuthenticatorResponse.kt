/*
 * Gson model of one Auth0 authenticator entry, in which only oobChannel and name are declared
 * nullable.
 */
package com.evmemex.network.auth0.response

import com.google.gson.annotations.SerializedName

data class Auth0AuthenticatorResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("authenticator_type")
    val authenticatorType: String,
    @SerializedName("oob_channel")
    val oobChannel: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("active")
    val active : Boolean,
)
