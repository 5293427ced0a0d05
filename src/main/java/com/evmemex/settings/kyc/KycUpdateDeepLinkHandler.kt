/*
 * Maps an incoming deep-link URI to an action opening the KYC update entry controller, or to no
 * action for other URIs.
 */
package com.evmemex.settings.kyc

import android.net.Uri
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.GoToDeepLinkAction
import com.evmemex.deeplink.NavigateDeepLinkHandler
import io.reactivex.Maybe

class KycUpdateDeepLinkHandler : NavigateDeepLinkHandler {

    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> = Maybe.fromCallable {
        // Returning null from fromCallable completes the Maybe empty.
        if (!uri.isI2GNavigate || uri.firstPathSegment != "update_kyc") return@fromCallable null

        GoToDeepLinkAction(
            controller = KycUpdateRoutes.getKycUpdateEntryController(),
            changeHandler = uri.changeHandler,
        )
    }
}
