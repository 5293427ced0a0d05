/*
 * Maps a Boolean to a button-tap tracking action: true reports the contact-support button and
 * false reports the cancel button.
 */
package com.evmemex.document.edit

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction

internal object PaymentsSupportOrCancelTap : (Boolean) -> TrackingElementAction {
    /**
     * Both branches yield ButtonTapped, which is returned as the wider TrackingElementAction type.
     */
    override fun invoke(shouldSupportOrCancel: Boolean) =
        if (shouldSupportOrCancel) {
            TrackingAction.ButtonTapped(InputIdentifier.Button.CONTACT_SUPPORT)
        } else {
            TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL)
        }
}
