/*
 * Gson model of an Auth0 associate reply, carrying the authenticator type, binding method,
 * out-of-band channel and out-of-band code.
 */
package com.evmemex.network.auth0.response

import com.google.gson.annotations.SerializedName

data class Auth0AssociateResponse(
    @SerializedName("authenticator_type")
    val authenticatorType: String,
    @SerializedName("binding_method")
    val bindingMethod: String,
    @SerializedName("oob_channel")
    val oobChannel: String,
    @SerializedName("oob_code")
    val oobCode: String
)
