/*
 * Maps banking settings to a button-tapped tracking action, with the identifier chosen from those
 * settings by the banking button identifier helper.
 */
package com.evmemex.document.edit

import com.evmemex.payments.i2gmoney.banking.data.BankingSettings
import com.evmemex.tracking.I2gBankingButtonIdentifier
import com.evmemex.tracking.TrackingAction

internal object BankingSettingsTrackingMapper : (BankingSettings) -> TrackingAction {

    override fun invoke(settings: BankingSettings): TrackingAction {
        return TrackingAction.ButtonTapped(I2gBankingButtonIdentifier.getIdentifier(settings))
    }
}
