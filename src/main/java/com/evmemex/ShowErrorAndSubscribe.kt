/*
 * Error handler that hides the loading indicator and shows an error message for the given cause.
 */
package com.evmemex

import com.evmemex.payments.matching.MatchTransactionPage
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

internal class ShowErrorAndSubscribe(
    private val viewModel: MatchTransactionPage.ViewModel,
    private val subs: CompositeDisposable,
    private val presenter: MatchTransactionPage.Presenter
) : Function1<Throwable, Unit> {

    override fun invoke(cause: Throwable) {
        viewModel.hideLoading()
        // The message stream is subscribed here and its disposable added to subs, so disposing
        // subs cancels it.
        subs += presenter.showErrorMessage(viewModel, cause)
            .subscribe()
    }

}
