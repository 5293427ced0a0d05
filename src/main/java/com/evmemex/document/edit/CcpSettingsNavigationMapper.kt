/*
 * Picks a destination from the card payment settings and sends it as one GoTo event on the
 * navigation bus, checking the application status before the bank account link status.
 */
package com.evmemex.document.edit

import com.evmemex.payments.i2gmoney.I2gMoneyController
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import com.evmemex.payments.i2gmoney.ccp.onboarding.I2gCcpOnboardingController
import com.evmemex.payments.i2gmoney.data.I2gMoneyAvailability
import com.evmemex.payments.i2gmoney.microdeposit.MicroDepositController
import com.evmemex.rx.Bus
import com.evmemex.tracking.ScreenName

object CcpSettingsNavigationMapper : (I2gCcpSettings) -> Unit {

    override fun invoke(settings: I2gCcpSettings) {
        val applicationStatus = settings.applicationStatus
        val bankAccountLinkStatus = settings.bankAccountLinkStatus

        Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(
                when {
                    // Onboarding or denied applications go to the onboarding screen whatever the
                    // bank link state is.
                    applicationStatus.isUnderOnboarding() || applicationStatus.isDenied() -> {
                        I2gCcpOnboardingController.create(ScreenName.INVOICE_EDIT)
                    }
                    // A pending micro deposit opens its own screen rather than the
                    // card-payments-only screen.
                    bankAccountLinkStatus.isPendingMicroDeposit() -> {
                        MicroDepositController.create()
                    }
                    else -> {
                        I2gMoneyController.create(ScreenName.INVOICE_EDIT, I2gMoneyAvailability.CARD_PAYMENTS_ONLY)
                    }
                }
            )
        )
    }
}
