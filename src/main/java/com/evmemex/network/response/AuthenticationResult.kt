/*
 * Holds the user id, account id, access token and refresh token that Gson reads from an
 * authentication reply.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

data class AuthenticationResult(
    @SerializedName("user_id") val userId: String,
    @SerializedName("account_id") val accountId: String,
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String
)
