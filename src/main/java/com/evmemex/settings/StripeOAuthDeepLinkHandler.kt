package com.evmemex.settings

import android.net.Uri
import com.evmemex.controller.changehandler.I2GHorizontalChangeHandler
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.DeepLinkHandler
import com.evmemex.deeplink.GoToDeepLinkAction
import com.evmemex.network.OAuthMetadata
import com.evmemex.network.response.errors.StripeOAuthRequired
import io.reactivex.Maybe

class StripeOAuthDeepLinkHandler : DeepLinkHandler {

    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> = Maybe.fromCallable {
        if (isStripeOAuthDeepLink(uri)) {
            val params = buildOAuthParamsFromDeeplink(uri)

            GoToDeepLinkAction(
                controller = OAuth.Controller.create(params),
                changeHandler = I2GHorizontalChangeHandler()
            )
        } else {
            // Returning null from fromCallable completes the Maybe without a value.
            null
        }
    }

    companion object {
        /**
         * Builds the i2g://internal/oauth deep link that actionForUri turns back into OAuth params.
         */
        fun createOAuthDeepLink(metadata: OAuthMetadata): Uri =
            createOAuthDeepLink(metadata.oauthBaseUri, metadata.successRedirectUri, metadata.failureRedirectUri)

        fun createOAuthDeepLink(metadata: StripeOAuthRequired): Uri =
            createOAuthDeepLink(metadata.oauthBaseUri, metadata.successRedirectUri, metadata.failureRedirectUri)

        /**
         * Uri.Builder encodes each query value, so a provider URL that carries its own query
         * string stays whole inside the url parameter.
         */
        private fun createOAuthDeepLink(url: String, successQueryParam: String, errorQueryParam: String): Uri =
            Uri.Builder()
                .scheme("i2g")
                .authority("internal")
                .appendPath("oauth")
                .appendQueryParameter("url", url)
                .appendQueryParameter("successQueryParam", successQueryParam)
                .appendQueryParameter("errorQueryParam", errorQueryParam)
                .build()
    }
}

private fun buildOAuthParamsFromDeeplink(uri: Uri): OAuth.Params {
    val url = Uri.parse(uri.getQueryParameter("url"))
    val urlBuilder = url.buildUpon()

    urlBuilder.appendQueryParameter(
        uri.getQueryParameter("successQueryParam"),
        "i2g://internal/oauth/success"
    )

    urlBuilder.appendQueryParameter(
        uri.getQueryParameter("errorQueryParam"),
        "i2g://internal/oauth/error"
    )

    val urlString = urlBuilder.build().toString()

    return OAuth.Params(
        uri = urlString,
        successRedirectUri = "i2g://internal/oauth/success",
        errorRedirectUri = "i2g://internal/oauth/error"
    )
}

private fun isStripeOAuthDeepLink(uri: Uri): Boolean {
    return uri.host == "internal"
            && uri.pathSegments.size == 1
            && uri.pathSegments[0] == "oauth"
}
