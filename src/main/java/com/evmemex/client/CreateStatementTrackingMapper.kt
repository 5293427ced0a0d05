/*
 * Maps any input, whatever its type or value, to a CREATE_STATEMENT button-tap tracking action.
 */
package com.evmemex.client

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

internal object CreateStatementTrackingMapper : (Any) -> TrackingAction.ButtonTapped {
    override fun invoke(obj: Any): TrackingAction.ButtonTapped =
            TrackingAction.ButtonTapped(InputIdentifier.Button.CREATE_STATEMENT)
}
