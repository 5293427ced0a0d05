package com.evmemex.payments.i2gmoney.banking.debitcard

import io.reactivex.ObservableSource

private class DebitCardPresenterWorkflow9(private val presenter: DebitCardPresenter) : (Pair<DebitCardContract.Command.TriggerToggle, DebitCardContract.ViewState>) -> ObservableSource<*> {
    override fun invoke(pair: Pair<DebitCardContract.Command.TriggerToggle, DebitCardContract.ViewState>): ObservableSource<*> {
        // The nested with blocks make the command and the view state both implicit receivers. A
        // member of the view state with the same name hides the command's.
        return with(pair.first) {
            with(pair.second) {
                // `this` is the view state; toggle values come from the outer command receiver
                presenter.ensureOnline { presenter.handleToggle(toggleValue, this, isEnablementConfirmed) }
            }
        }
    }
}
