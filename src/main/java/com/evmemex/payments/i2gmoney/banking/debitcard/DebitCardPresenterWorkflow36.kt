/*
 * Turns a TriggerDismissBankLinkCard command into the presenter's bank-link card dismiss stream,
 * and reads no field of the command.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import io.reactivex.ObservableSource

private class DebitCardPresenterWorkflow36(private val presenter: DebitCardPresenter) : (DebitCardContract.Command.TriggerDismissBankLinkCard) -> ObservableSource<*> {
    override fun invoke(it: DebitCardContract.Command.TriggerDismissBankLinkCard): ObservableSource<*> {
        return presenter.handleBankLinkCardDismiss()
    }
}
