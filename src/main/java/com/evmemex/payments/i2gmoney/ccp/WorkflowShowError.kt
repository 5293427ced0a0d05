/*
 * Logs the command's error for a dashboard, then wraps that same error in an ErrorSnackbar effect,
 * so the log line comes before the effect is returned.
 */
package com.evmemex.payments.i2gmoney.ccp

import com.evmemex.utils.logForDatadogDashboard

internal object WorkflowShowError : (I2gCcpContract.Command.ShowError) -> I2gCcpContract.ViewEffect.ErrorSnackbar {
    override fun invoke(command: I2gCcpContract.Command.ShowError): I2gCcpContract.ViewEffect.ErrorSnackbar {
        logForDatadogDashboard("I2g CCP showing snackbar for: ${command.error}")
        return I2gCcpContract.ViewEffect.ErrorSnackbar(command.error)
    }
}
