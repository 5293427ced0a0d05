/*
 * Turns banking data into a button-tap tracking action for the banking info button, without
 * reading the data.
 */
package com.evmemex.document.edit

import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

/**
 * Tap on the Gg Money banking "Info" button.
 */
internal object BankingInfoTap : (I2gMoneyBankingData) -> TrackingAction {
    /**
     * Because the argument is ignored, every call yields the same button identifier.
     */
    override fun invoke(ignore: I2gMoneyBankingData): TrackingAction =
        TrackingAction.ButtonTapped(InputIdentifier.Button.INFO_GG_MONEY_BANKING)
}
