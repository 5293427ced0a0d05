/*
 * Opens the url query parameter of an accepted internal navigate link in InternalWebView, through
 * a GoTo action.
 */
package com.evmemex.deeplink

import android.net.Uri
import com.evmemex.settings.InternalWebView
import io.reactivex.Maybe
import java.net.URLDecoder

object InternalHttpDeepLinkHandler : NavigateDeepLinkHandler {

    override fun actionForUri(uri: Uri) = Maybe.fromCallable<DeepLinkAction> {
        when {
            !uri.isI2GInternalNavigate -> null
            uri.firstPathSegment != "in_app_browser"
                    && uri.firstPathSegment != "square_financing" -> null

            else -> uri.safeGetQueryParameter("url")
                ?.let { URLDecoder.decode(it, "UTF-8") }
                ?.let { InternalWebView.Controller.create(it, enableBack = true) }
                ?.let { GoToDeepLinkAction(it, uri.changeHandler) }
        }
    }

}
