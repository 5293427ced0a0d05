/*
 * Turns the bank transfer choice into a tracking event: true records an add-client-with-email tap,
 * and false records a disable-bank-transfer tap.
 */
package com.evmemex.document.edit

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction

object BankTransferClickTracker : Function1<Boolean, TrackingElementAction> {
    override fun invoke(openClientScreen: Boolean) = if (openClientScreen) TrackingAction.ButtonTapped(InputIdentifier.Button.ADD_CLIENT_WITH_EMAIL) else TrackingAction.ButtonTapped(InputIdentifier.Button.DISABLE_BANK_TRANSFER)
}
