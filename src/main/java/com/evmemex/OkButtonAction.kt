/*
 * Ignores its Unit input and always yields a ButtonTapped tracking action for the OK button.
 */
package com.evmemex

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction

internal object OkButtonAction : Function1<Unit, TrackingElementAction> {

    override fun invoke(from: Unit): TrackingElementAction = TrackingAction.ButtonTapped(InputIdentifier.Button.OK)

}
