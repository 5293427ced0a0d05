/*
 * Wraps tel, sms, mailto and geo URIs in an ACTION_VIEW intent for the system to route; any other
 * scheme gives an empty Maybe.
 */
package com.evmemex.deeplink

import android.content.Intent
import android.net.Uri
import io.reactivex.Maybe

object ContactDeepLinkHandler : DeepLinkHandler {
    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> {
        return Maybe.fromCallable {
            val intent: Intent? = when {
                // A null scheme is not in the list, so scheme-less URIs also yield no action.
                uri.scheme in listOf("tel", "sms", "mailto", "geo") -> {
                    Intent(Intent.ACTION_VIEW).apply {
                        data = uri
                    }
                }
                else -> null
            }

            intent?.let(::IntentDeepLinkAction)
        }
    }
}
