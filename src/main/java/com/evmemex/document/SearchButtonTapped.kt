/*
 * Turns each search click into a search-button tap tracking event, whatever the click value.
 */
package com.evmemex.document

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

internal object SearchButtonTapped : (Unit) -> TrackingAction.ButtonTapped {
    override fun invoke(click: Unit) = TrackingAction.ButtonTapped(InputIdentifier.Button.SEARCH)

}
