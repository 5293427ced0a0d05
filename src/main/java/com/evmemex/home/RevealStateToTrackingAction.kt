/*
 * Converts a reveal state into a button-tapped tracking action, using the tracking button that the
 * state itself supplies.
 */
package com.evmemex.home

import com.evmemex.home.insights.feature.data.RevealState
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction

object RevealStateToTrackingAction : (RevealState) -> TrackingElementAction {
    override fun invoke(revealState: RevealState): TrackingElementAction =
        TrackingAction.ButtonTapped(revealState.trackingButton())
}
