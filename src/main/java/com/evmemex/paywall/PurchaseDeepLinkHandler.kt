/*
 * Maps purchase deep links to a DeepLinkAction that carries the link's "p" query value as a
 * PurchaseCta.
 */
package com.evmemex.paywall

import android.net.Uri
import com.evmemex.datastore.model.PurchaseCta
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.DeepLinkHandler
import io.reactivex.Maybe

object PurchaseDeepLinkHandler : DeepLinkHandler {

    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> {
        // A null payload from getPayload makes the Maybe complete empty, so a non-purchase link
        // yields no action.
        return Maybe.fromCallable {
            getPayload(uri)?.let { PurchaseDeepLinkAction(PurchaseCta(it)) }
        }
    }

    fun getPayload(uri: Uri): String? {
        return when {
            uri.scheme != "i2g" || (uri.host != "purchase_intent" && uri.host != "purchase") -> null
            else -> uri.safeGetQueryParameter("p")
        }
    }
}
