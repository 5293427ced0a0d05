/*
 * Hides the loading indicator and returns an error-message stream; the incoming view state is not
 * read.
 */
package com.evmemex

import com.evmemex.payments.matching.MatchTransactionPage
import io.reactivex.ObservableSource

internal class ShowMatchingFailed(
    private val viewModel: MatchTransactionPage.ViewModel,
    private val presenter: MatchTransactionPage.Presenter
) :
    Function1<MatchTransactionPage.ViewState, ObservableSource<out Unit>> {

    override fun invoke(from: MatchTransactionPage.ViewState): ObservableSource<out Unit> {
        viewModel.hideLoading()
        // The cause is always a new IllegalStateException, and the caller must subscribe to the
        // returned source, unlike in ShowErrorAndSubscribe.
        return presenter.showErrorMessage(viewModel, IllegalStateException("Matching failed"))
    }

}
