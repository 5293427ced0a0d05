/*
 * Records a message-client button tap when invoked; tracking is its only effect.
 */
package com.evmemex.home

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter

internal class MessageClientAction(
    private val trackingPresenter: TrackingPresenter<*>
) : () -> Unit {

    override fun invoke() {
        trackMessageClient()
    }

    private fun trackMessageClient() {
        // Sends a button-tapped event tagged MESSAGE_CLIENT to the presenter with no further
        // arguments.
        trackingPresenter.trackAction(
            TrackingAction.ButtonTapped(
                InputIdentifier.Button.MESSAGE_CLIENT
            )
        )
    }

}
