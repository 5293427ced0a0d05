package com.evmemex.network.auth0.response

import com.google.gson.annotations.SerializedName

/**
 * Error body returned by the Auth0 APIs.
 *
 * Consumers should inspect the `errorDescription` field to understand any semantic errors.
 */
data class Auth0ErrorResponse(
    @SerializedName("error")
    val error: String,
    @SerializedName("error_description")
    val errorDescription: String,
    @SerializedName("mfa_token")
    val mfaToken: String?
)
