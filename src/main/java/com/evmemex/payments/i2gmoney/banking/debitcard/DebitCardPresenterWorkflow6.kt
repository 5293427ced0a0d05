/*
 * Runs the presenter's manual-transfer click handling with the view state's data when a
 * TriggerManualTransfer command arrives.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

private class DebitCardPresenterWorkflow6(private val presenter: DebitCardPresenter) : (Pair<DebitCardContract.Command.TriggerManualTransfer, DebitCardContract.ViewState>) -> Any? {
    override fun invoke(pair: Pair<DebitCardContract.Command.TriggerManualTransfer, DebitCardContract.ViewState>): Any? {
        // If the state's data is null, the handler is skipped and the result is null.
        return pair.second.data?.let { presenter.handleManualTransferClick(it) }
    }
}
