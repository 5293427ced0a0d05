package com.evmemex.network

import com.google.gson.annotations.SerializedName

/**
 * The redirect fields are filled from success_query_parameter and error_query_parameter, not from
 * keys matching their names.
 */
data class OAuthMetadata(
    /** Base Uri of the server handling oauth operations. */
    @SerializedName(value = "oauth_base_url")
    val oauthBaseUri: String,
    /** Query parameter identifying a successful redirect. */
    @SerializedName(value = "success_query_parameter")
    val successRedirectUri: String,
    /** Query parameter identifying a failed redirect. */
    @SerializedName(value = "error_query_parameter")
    val failureRedirectUri: String
)
