/*
 * Maps a navigate deep link whose first path segment is client_list to an action that opens a new
 * client list controller under the main navigation tag; any other URI produces no action.
 */
package com.evmemex.client

import android.net.Uri
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.GoToDeepLinkAction
import com.evmemex.deeplink.NavigateDeepLinkHandler
import io.reactivex.Maybe

class ClientListDeepLinkHandler : NavigateDeepLinkHandler {
    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> = Maybe.fromCallable<DeepLinkAction> {
        if (uri.isI2GNavigate && uri.firstPathSegment == "client_list") {
            GoToDeepLinkAction(
                    controller = ClientList.Controller.create(null, true),
                    changeHandler = uri.changeHandler,
                    tag = "main_nav_page"
            )
        } else {
            // Returning null from fromCallable makes the Maybe complete empty rather than emit or
            // error.
            null
        }
    }
}
