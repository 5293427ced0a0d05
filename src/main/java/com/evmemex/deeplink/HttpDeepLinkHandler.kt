/*
 * Hands any http or https URI to the system as an ACTION_VIEW intent.
 */
package com.evmemex.deeplink

import android.content.Intent
import android.net.Uri
import io.reactivex.Maybe

object HttpDeepLinkHandler : DeepLinkHandler {

    override fun actionForUri(uri: Uri) = Maybe.fromCallable<DeepLinkAction> { executeHttpUri(uri) }

    fun executeHttpUri(uri: Uri): DeepLinkAction? {

        // normalizeScheme lowercases the scheme, so an upper-case HTTPS link still matches.
        val normalized = uri.normalizeScheme()
        return if (listOf("http", "https").contains(normalized.scheme)) {

            Intent(Intent.ACTION_VIEW)
                    .apply { data = normalized }
                    .let { IntentDeepLinkAction(it) }

        } else null

    }

}
