/*
 * Turns an expand toggle into a tracking event.
 */
package com.evmemex.document

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

object ExpandMoreOptionsTapped : (Boolean) -> TrackingAction.ButtonTapped {
    /**
     * The expanded flag is ignored, so opening and closing report the same tap.
     */
    override fun invoke(expanded: Boolean) = TrackingAction.ButtonTapped(InputIdentifier.Button.EXPAND_MORE_OPTIONS)
}
