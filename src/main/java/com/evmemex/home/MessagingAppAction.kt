/*
 * Records a messaging-app button tap, attaching the chosen app's package name as extra tracking
 * data through MessagingAppExtraData.
 */
package com.evmemex.home

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter

internal class MessagingAppAction(
    private val trackingPresenter: TrackingPresenter<*>
) : (String) -> Unit {

    override fun invoke(packageName: String) {
        trackingPresenter.trackAction(
            TrackingAction.ButtonTapped(
                InputIdentifier.Button.MESSAGING_APP
            ),
            null,
            MessagingAppExtraData(packageName)
        )
    }
}
