/*
 * Asks the presenter to show the first-time bank-linking popup if needed; the transaction-update
 * workflow emits this command when the bank account is unlinked.
 */
package com.evmemex.payments.i2gmoney.ccp

import io.reactivex.ObservableSource

internal class WorkflowTryShowFirstTimeBankLinkingPopup(
    private val presenter: I2gCcpPresenter
) : (I2gCcpContract.Command.TryShowFirstTimeBankLinkingPopup) -> ObservableSource<out Any> {
    override fun invoke(command: I2gCcpContract.Command.TryShowFirstTimeBankLinkingPopup): ObservableSource<out Any> {
        return presenter.showFirstTimeBankLinkingPopupIfNeeded()
    }
}
