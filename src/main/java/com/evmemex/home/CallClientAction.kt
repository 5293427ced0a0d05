/*
 * Records a call-client button tap, then opens the phone number as a tel link through DeepLink.
 */
package com.evmemex.home

import com.evmemex.deeplink.DeepLink
import com.evmemex.deeplink.toTelUri
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter

internal class CallClientAction(
    private val trackingPresenter: TrackingPresenter<*>
) : (String) -> Unit {

    override fun invoke(phone: String) {
        trackingPresenter.trackAction(
            TrackingAction.ButtonTapped(
                InputIdentifier.Button.CALL_CLIENT
            )
        )

        // When toTelUri yields null no link is run, but the tap has already been tracked.
        phone.toTelUri()?.run {
            DeepLink(this).executeAction()
        }
    }

}
