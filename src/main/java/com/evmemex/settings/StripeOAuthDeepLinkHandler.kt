package com.evmemex.settings

import android.net.Uri
import com.evmemex.controller.changehandler.I2GHorizontalChangeHandler
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.DeepLinkHandler
import com.evmemex.deeplink.GoToDeepLinkAction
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
            null
        }
    }

    companion object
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
