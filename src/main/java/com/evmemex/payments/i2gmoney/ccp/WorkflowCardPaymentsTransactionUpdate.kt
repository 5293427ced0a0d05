/*
 * Picks the follow-up to a card-payments transaction update: a force-state check, a bank-linking
 * popup command, or the presenter's celebration stream.
 */
package com.evmemex.payments.i2gmoney.ccp

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class WorkflowCardPaymentsTransactionUpdate(
    private val presenter: I2gCcpPresenter
) : (Pair<I2gCcpContract.Command.CardPaymentsTransaction.Update, I2gCcpContract.ViewState>) -> ObservableSource<out Any> {
    override fun invoke(pair: Pair<I2gCcpContract.Command.CardPaymentsTransaction.Update, I2gCcpContract.ViewState>): ObservableSource<out Any> {
        val (update, state) = pair

        return when {
            // This check comes first, so any non-null forceCcpState, whether true or false, wins
            // over the unlinked-account case.
            presenter.forceCcpState != null ->
                Observable.just(I2gCcpContract.Command.CheckForceCcpState)

            // A null settings object or link status does not equal true, so those cases fall
            // through to the else branch.
            state.ccpSettings?.bankAccountLinkStatus?.isUnlinked() == true ->
                Observable.just(I2gCcpContract.Command.TryShowFirstTimeBankLinkingPopup)

            else ->
                presenter.playCelebrationIfNeeded(update.transactions)
        }
    }
}
