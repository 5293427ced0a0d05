/*
 * Answers an ObserveData command by ignoring its contents and returning the presenter's
 * observeBanking stream, so the command only starts that observation.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import io.reactivex.ObservableSource

private class WorkflowObserveDataMapper(private val presenter: DebitCardPresenter) :
    (DebitCardContract.Command.ObserveData) -> ObservableSource<*> {
    override fun invoke(command: DebitCardContract.Command.ObserveData): ObservableSource<*> =
        presenter.observeBanking()
}
