/*
 * Maps every search click event to a SEARCH button-tap tracking action; the Unit payload carries
 * nothing.
 */
package com.evmemex.document.item

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction

object SearchTapped: (Unit) -> TrackingElementAction {
    override fun invoke(click: Unit): TrackingElementAction =
        TrackingAction.ButtonTapped(InputIdentifier.Button.SEARCH)
}
