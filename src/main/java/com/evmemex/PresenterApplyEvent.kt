/*
 * Adapts the presenter's applyEvent into a two-argument reducer: it takes the current view state
 * and an event and returns the next state.
 */
package com.evmemex

import com.evmemex.payments.matching.MatchTransactionPage

internal class PresenterApplyEvent(
    private val presenter: MatchTransactionPage.Presenter
) : Function2<MatchTransactionPage.ViewState, MatchTransactionPage.Event, MatchTransactionPage.ViewState> {

    override fun invoke(viewState: MatchTransactionPage.ViewState, event: MatchTransactionPage.Event) =
        presenter.applyEvent(viewState, event)

}
