/*
 * Maps any Optional string to an EMAIL button-tap tracking action, ignoring whether a value is
 * present.
 */
package com.evmemex.client

import com.evmemex.rx.Optional
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

internal object EmailTrackingMapper : (Optional<String>) -> TrackingAction.ButtonTapped {
    override fun invoke(optional: Optional<String>) =
            TrackingAction.ButtonTapped(InputIdentifier.Button.EMAIL)
}
