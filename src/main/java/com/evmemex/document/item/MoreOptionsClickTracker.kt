/*
 * Always reports an EXPAND_MORE_OPTIONS button tap whatever the expanded flag is, so expanding and
 * collapsing are tracked the same way.
 */
package com.evmemex.document.item

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction

object MoreOptionsClickTracker: (Boolean)-> TrackingElementAction {
    override fun invoke(expanded: Boolean): TrackingElementAction{
        return TrackingAction.ButtonTapped(InputIdentifier.Button.EXPAND_MORE_OPTIONS)
    }
}
