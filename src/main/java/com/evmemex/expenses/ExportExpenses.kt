/*
 * Turns a selected tax year into an export request for the current account's user name. The
 * request runs on the IO scheduler and delivers on the main thread, and its result passes through
 * onCompleteEmit with that name. A loading indicator is shown through an empty fallback given to
 * switchWhileWaitingFirst, and it is hidden when the stream terminates. Errors are logged, sent to
 * the view model's error UI and turned into an empty completion.
 */
package com.evmemex.expenses

import com.evmemex.Session
import com.evmemex.auth.userName
import com.evmemex.rx.onCompleteEmit
import com.evmemex.rx.switchWhileWaitingFirst
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

internal class ExportExpenses(
    private val presenter: ExpensesList.Presenter,
    private val viewModel: ExpensesList.ViewModel
) : Function<Int, Observable<String>> {

    override fun apply(selectedYear: Int): Observable<String> {
        // Read once per call, so the API request and onCompleteEmit use the same name.
        val userName = Session.currentAccount.userName
        return presenter
            .apiManager
            .exportExpenses(selectedYear, userName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onCompleteEmit(userName)
            .switchWhileWaitingFirst(
                Observable
                    .empty<String>()
                    .doOnSubscribe(ShowLoadingOnSubscribe())
            )
            .doOnTerminate(HideLoadingOnTerminate())
            .onErrorResumeNext(EmitErrorAndEmpty())
    }

    private inner class ShowLoadingOnSubscribe : Consumer<Disposable> {
        override fun accept(disposable: Disposable) = viewModel.showLoading()
    }

    private inner class HideLoadingOnTerminate : Action {
        override fun run() = viewModel.hideLoading()
    }

    /**
     * Completing empty means the caller sees completion, never the error itself.
     */
    private inner class EmitErrorAndEmpty : Function<Throwable, Observable<String>> {
        override fun apply(error: Throwable): Observable<String> {
            Timber.e(error)
            viewModel.errorUi.accept(error)
            return Observable.empty()
        }
    }
}
