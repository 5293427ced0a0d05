/*
 * Matches navigate links whose first path segment is dismiss_oot and yields an intent action for
 * this app's package with reset-root and wait-for-settings flags. Any other uri returns null,
 * giving an empty Maybe.
 */
package com.evmemex.deeplink

import android.content.Intent
import android.net.Uri
import com.evmemex.App
import io.reactivex.Maybe

class DismissOptOutTrialDeepLinkHandler : NavigateDeepLinkHandler {

    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction>  = Maybe.fromCallable {
        fun hasCorrectPath(): Boolean = uri.firstPathSegment == "dismiss_oot"

        if (uri.isI2GNavigate && hasCorrectPath()) {
            IntentDeepLinkAction(Intent().apply {
                val app = App.INSTANCE
                setPackage(app.packageName)

                putExtra("arg_reset_root", true)
                putExtra("wait_for_settings", true)
            })
        } else {
            null
        }
    }
}
