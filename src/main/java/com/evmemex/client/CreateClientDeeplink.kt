/*
 * Maps the client_create navigate link to an action that opens the client editor.
 */
package com.evmemex.client

import android.net.Uri
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.GoToDeepLinkAction
import com.evmemex.deeplink.NavigateDeepLinkHandler
import io.reactivex.Maybe

/**
 * Supports i2g://navigate/client_create deepLink. No url params
 */
class CreateClientDeeplink : NavigateDeepLinkHandler {

    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> {
        // The URI is tested only on subscription, and a null result completes the Maybe empty so
        // the link is left for other handlers.
        return Maybe.fromCallable {
            if (uri.isI2GNavigate && uri.firstPathSegment == "client_create") {
                GoToDeepLinkAction(
                    EditClient.Controller.create(null),
                    uri.changeHandler,
                    EditClient::class.java.simpleName
                )
            } else {
                null
            }
        }
    }

    private companion object
}
