/*
 * Ignores its Unit input and returns the presenter's success-message stream for the view model,
 * leaving the subscription to the caller.
 */
package com.evmemex

import com.evmemex.payments.matching.MatchTransactionPage
import io.reactivex.ObservableSource

internal class ShowSuccessMessage(
    private val presenter: MatchTransactionPage.Presenter,
    private val viewModel: MatchTransactionPage.ViewModel
) : Function1<Unit, ObservableSource<out Unit>> {

    override fun invoke(from: Unit): ObservableSource<out Unit> = presenter.showSuccessMessage(viewModel)

}
