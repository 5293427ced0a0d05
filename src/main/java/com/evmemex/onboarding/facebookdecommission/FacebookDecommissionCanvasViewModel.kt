/*
 * View model for the Facebook decommission screen. It records screen views and button taps, and
 * both buttons close the controller. Only the password button also sends a true result back
 * through the result bridge, so the opener can tell that choice apart from a plain dismissal.
 */
package com.evmemex.onboarding.facebookdecommission

import androidx.lifecycle.ViewModel
import com.evmemex.compose.navigation.foundations.ComposeEvent
import com.evmemex.compose.navigator.ComposeBackStack
import com.evmemex.compose.navigator.ComposeControllerResultBridge
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject

/**
 * By default the result bridge is looked up by this route's destination. It is nullable, so no
 * result is sent when no handler is registered.
 */
class FacebookDecommissionCanvasViewModel(
    private val composeEvent: ComposeEvent = ComposeEvent,
    private val resultBridge: ComposeControllerResultBridge? = ComposeBackStack
        .getControllerResultHandler(FacebookDecommissionRoutes.facebookDecommission.destination),
    private val tracker: SimpleTrackingPresenter<TrackingObject.FacebookDecommission> = SimpleTrackingPresenter(
        ScreenName.FACEBOOK_DECOMMISSION,
    ),
) : ViewModel() {

    /**
     * The trackable must be supplied before any trackAction or trackScreen call.
     */
    init {
        tracker.provideTrackable(TrackingObject.FacebookDecommission())
    }

    fun requestPassword() {
        tracker.trackAction(
            TrackingAction.ButtonTapped(InputIdentifier.Button.ACCOUNT_SET_PASSWORD)
        )
        // The result is set before going back, so it is already in place when the controller is
        // popped.
        resultBridge?.setResult(true)
        composeEvent.controllerBack()
    }

    fun dismiss() {
        tracker.trackAction(
            TrackingAction.ButtonTapped(InputIdentifier.Button.CLOSE)
        )
        // No result is set here.
        composeEvent.controllerBack()
    }

    fun trackScreen() {
        tracker.trackScreen()
    }
}
