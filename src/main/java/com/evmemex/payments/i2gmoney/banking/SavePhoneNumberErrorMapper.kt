/*
 * Turns a failure from saving the phone number into a NotifyError command that carries the
 * throwable, and logs a dashboard marker first as a side effect.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command
import com.evmemex.utils.logForDatadogDashboard

internal object SavePhoneNumberErrorMapper : (Throwable) -> Command {
    override fun invoke(throwable: Throwable): Command {
        logForDatadogDashboard("I2g Banking handleSavePhoneNumberToProceedKycApplication")
        return Command.NotifyError(throwable)
    }
}
