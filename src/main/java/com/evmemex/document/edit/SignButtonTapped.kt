/*
 * Turns a sign callback into a SIGN button-tapped tracking action; the callback is not invoked or
 * read.
 */
package com.evmemex.document.edit

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

object SignButtonTapped : ((Boolean) -> Unit) -> TrackingAction.ButtonTapped {
    override fun invoke(callback: (Boolean) -> Unit): TrackingAction.ButtonTapped {
        return TrackingAction.ButtonTapped(InputIdentifier.Button.SIGN)
    }
}
