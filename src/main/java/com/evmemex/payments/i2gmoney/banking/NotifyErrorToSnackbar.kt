/*
 * Logs the command's error for the dashboard, then wraps that same error in a snackbar view
 * effect. As an object, it holds no state.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command
import com.evmemex.utils.logForDatadogDashboard

internal object NotifyErrorToSnackbar :
    (Command.NotifyError) -> I2gMoneyBankingContract.ViewEffect.ErrorSnackbar {
    override fun invoke(command: Command.NotifyError): I2gMoneyBankingContract.ViewEffect.ErrorSnackbar {
        // The error is embedded through string interpolation, so the log shows its string form.
        logForDatadogDashboard("I2g Banking showing snackbar for: ${command.error}")

        return I2gMoneyBankingContract.ViewEffect.ErrorSnackbar(command.error)
    }
}
