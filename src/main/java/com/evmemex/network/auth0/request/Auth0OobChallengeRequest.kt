/*
 * Gson request body that asks for a challenge on one authenticator, using an MFA token plus client
 * id and secret. The challenge type defaults to "oob" unless a caller overrides it.
 */
package com.evmemex.network.auth0.request

import com.google.gson.annotations.SerializedName

data class Auth0OobChallengeRequest(
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("client_secret")
    val clientSecret: String,
    @SerializedName("mfa_token")
    val mfaToken: String,
    @SerializedName("authenticator_id")
    val authenticatorId: String,
    @SerializedName("challenge_type")
    val challengeType: String = "oob"
)
