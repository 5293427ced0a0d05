/*
 * Resolves any URI to an error action whose IllegalArgumentException names the link that could not
 * be resolved.
 */
package com.evmemex.deeplink

import android.net.Uri
import io.reactivex.Maybe

object InvalidDeeplinkHandler : DeepLinkHandler {

    override fun actionForUri(uri: Uri) = Maybe.fromCallable<DeepLinkAction> {
        ErrorDeepLinkAction(
            exception = IllegalArgumentException("deeplink cannot be resolved: $uri")
        )
    }

}
