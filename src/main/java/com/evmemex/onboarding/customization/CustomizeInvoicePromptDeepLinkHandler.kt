/*
 * Turns a deep-link URI into a navigation action that opens the onboarding customize-template
 * screen with a vertical transition. Any other URI gives no action.
 */
package com.evmemex.onboarding.customization

import android.net.Uri
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.GoToDeepLinkAction
import com.evmemex.deeplink.NavigateDeepLinkHandler
import com.evmemex.ftu.pages.OnboardingRoutes
import io.reactivex.Maybe

class CustomizeInvoicePromptDeepLinkHandler : NavigateDeepLinkHandler {
    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> {
        // Both checks must pass. Any other URI, including one with no path segment, falls through
        // to an empty Maybe, which means no match.
        return if (uri.isI2GNavigate && uri.firstPathSegment == "customize_first_invoice") {
            // fromCallable waits until subscription to build the controller and change handler.
            Maybe.fromCallable {
                GoToDeepLinkAction(
                    controller = OnboardingRoutes.getCustomizeTemplateController(),
                    changeHandler = I2GVerticalChangeHandler(),
                    tag = "ftu_invoice_prompt"
                )
            }
        } else {
            Maybe.empty()
        }
    }
}
