/*
 * Maps any Boolean to a tap on the close button for tracking, whatever value is passed in.
 */
package com.evmemex.settings

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction

internal object CloseTracking : (Boolean) -> TrackingElementAction {
    override fun invoke(value: Boolean): TrackingElementAction {
        return TrackingAction.ButtonTapped(InputIdentifier.Button.CLOSE)
    }
}
