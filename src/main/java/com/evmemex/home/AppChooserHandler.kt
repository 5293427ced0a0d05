/*
 * Records which SMS or messaging app the user picked. Each chooser result pairs an action code
 * with the chosen app's component. The code decides which button tap is tracked and which extras
 * mapper adds the app's package name.
 */
package com.evmemex.home

import android.content.ComponentName
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter

internal class AppChooserHandler(private val trackingPresenter: TrackingPresenter<*>) : (Pair<Int, ComponentName>) -> Unit {
    override fun invoke(event: Pair<Int, ComponentName>) {
        val (actionCode, app) = event
        // codes come from TrackingCodeMapper (SMS) and ActionCodeMapper (messaging)
        when(actionCode) {
            63664 -> trackingPresenter.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.SMS_APP), extraDataMapping = SmsAppTrackingExtras(app))
            63665 -> trackingPresenter.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.MESSAGING_APP), extraDataMapping = MessagingAppTrackingExtras(app))
        }
    }

}
