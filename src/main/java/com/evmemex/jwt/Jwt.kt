/*
 * Holds a decoded JWT header and payload as Gson-mapped data classes. Most claims are private, so
 * callers see only the payload's custom claims, the name and a user id derived from sub.
 */
package com.evmemex.jwt

import com.google.gson.annotations.SerializedName

data class Jwt(
    private val header: Header,
    val payload: Payload
) {

    data class Header(
        @SerializedName("typ") private val type: String,
        @SerializedName("alg") private val algorithm: String,
        @SerializedName("kid") private val kid: String
    )

    data class Payload(
        @SerializedName("iss") private val iss: String,
        @SerializedName("aud") private val aud: Any,
        @SerializedName("exp") private val exp: Long,
        @SerializedName("scope") private val scope: String,
        @SerializedName("sub") private val sub: String,
        @SerializedName("iat") private val iat: String,
        @SerializedName("azp") private val azp: String,
        @SerializedName("https://auth.2go.com/mfa_exchange_token") val mfaExchangeToken: String?,
        @SerializedName("https://auth.2go.com/account_id") val accountId: String?,
        @SerializedName("name") val name: String
    ) {
        /**
         * Removes every "auth0|" in sub, ignoring case, so "auth0|abc" becomes "abc" and other
         * subjects pass through unchanged.
         */
        val userId: String
            get() = sub.replace("auth0|", "", ignoreCase = true)
    }
}
