/*
 * Gson model of an Auth0 out-of-band challenge reply, where only the binding method may be null.
 */
package com.evmemex.network.auth0.response

import com.google.gson.annotations.SerializedName

data class Auth0OobChallengeResponse(
    @SerializedName("challenge_type")
    val challengeType: String,
    @SerializedName("oob_code")
    val oobCode: String,
    @SerializedName("binding_method")
    val bindingMethod: String?,
)
