/*
 * Maps any Optional string to a MAP button-tap tracking action; the wrapped value is not read.
 */
package com.evmemex.client

import com.evmemex.rx.Optional
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

internal object MapTrackingMapper : (Optional<String>) -> TrackingAction.ButtonTapped {
    override fun invoke(optional: Optional<String>) =
            TrackingAction.ButtonTapped(InputIdentifier.Button.MAP)
}
