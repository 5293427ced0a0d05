/*
 * Sends one GoTo navigation event on the shared bus for the given banking settings, and whichever
 * controller is chosen is created with the invoice edit screen as its source.
 */
package com.evmemex.document.edit

import com.evmemex.payments.i2gmoney.I2gMoneyController
import com.evmemex.payments.i2gmoney.banking.data.BankingSettings
import com.evmemex.payments.i2gmoney.banking.onboarding.BankingOnboardingKyc
import com.evmemex.payments.i2gmoney.data.I2gMoneyAvailability
import com.evmemex.rx.Bus
import com.evmemex.tracking.ScreenName

internal object BankingSettingsNavigationMapper : (BankingSettings) -> Unit {

    override fun invoke(settings: BankingSettings) {
        Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(
                when {
                    // Denied accounts are sent back to onboarding too, so only other states reach
                    // the banking-only payments screen.
                    settings.isUnderOnboarding() || settings.isDenied() ->
                        BankingOnboardingKyc.Controller.create(ScreenName.INVOICE_EDIT)

                    else ->
                        I2gMoneyController.create(ScreenName.INVOICE_EDIT, I2gMoneyAvailability.BANKING_ONLY)
                }
            )
        )
    }
}
