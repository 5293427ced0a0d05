/*
 * Logs a manual-transfer tap on the presenter's tracker when ProceedWithManualTransfer arrives,
 * and reads no field of the command.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

private class DebitCardPresenterWorkflow7(private val presenter: DebitCardPresenter) : (DebitCardContract.Command.ProceedWithManualTransfer) -> Unit {
    override fun invoke(transfer: DebitCardContract.Command.ProceedWithManualTransfer) {
        presenter.tracker.manualTransferTapped()
    }
}
