/*
 * Maps navigate deep links whose first path segment is adyen_charge_a_card_terms_and_conditions to
 * a GoToDeepLinkAction that opens a new terms controller with the URI's changeHandler.
 */
package com.evmemex.payments.chargeacard.i2gmoney.terms

import android.net.Uri
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.GoToDeepLinkAction
import com.evmemex.deeplink.NavigateDeepLinkHandler
import io.reactivex.Maybe

class I2gChargeCardTermsDeepLinkHandler : NavigateDeepLinkHandler {

    /**
     * When the callable returns null for a non-matching URI, the Maybe completes empty. The
     * controller is only built on subscription.
     */
    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> = Maybe.fromCallable {
        when {
            uri.isI2GNavigate &&
                uri.firstPathSegment == "adyen_charge_a_card_terms_and_conditions" ->
                GoToDeepLinkAction(
                    I2gChargeCardTermsController(),
                    uri.changeHandler,
                )
            else -> null
        }
    }
}
