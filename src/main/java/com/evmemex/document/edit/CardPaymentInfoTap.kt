package com.evmemex.document.edit

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

/**
 * Tap on the Gg Money card payment "Info" button.
 */
internal object CardPaymentInfoTap : (Unit) -> TrackingAction {
    /**
     * The Unit input is only a trigger; every call tracks the same button tap.
     */
    override fun invoke(unit: Unit): TrackingAction {
        val target = InputIdentifier.Button.INFO_GG_MONEY_CARD_PAYMENT
        return TrackingAction.ButtonTapped(target)
    }
}
