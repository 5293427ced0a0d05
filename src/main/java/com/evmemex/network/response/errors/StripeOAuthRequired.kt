/*
 * Carries the Stripe OAuth details that Gson reads from an error response's JSON metadata.
 */
package com.evmemex.network.response.errors

import com.google.gson.annotations.SerializedName

/**
 * Tags this metadata with error code 2007.
 */
@KnownErrorCode(2007)
data class StripeOAuthRequired(

        @SerializedName("oauth_base_url")
        val oauthBaseUri: String,

        @SerializedName("success_query_parameter")
        val successRedirectUri: String,

        @SerializedName("error_query_parameter")
        val failureRedirectUri: String

) : KnownErrorMetadata()
