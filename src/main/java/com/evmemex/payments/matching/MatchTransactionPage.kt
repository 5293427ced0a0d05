package com.evmemex.payments.matching

import com.evmemex.StringInfo
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.UnmatchedTransactionDao
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.network.MatchTransactionRequest
import com.evmemex.rx.bind
import com.evmemex.rx.mapNotNull
import com.evmemex.rx.takeSecond
import com.evmemex.rx.withLatestFromWaitingFirst
import com.evmemex.rx.withLog
import com.evmemex.tracking.InputIdentifier.Button
import com.evmemex.tracking.InputIdentifier.Dialog.Identifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.tracking.toTrackingObject
import com.evmemex.tracking.trackDialogActions
import com.evmemex.uipattern.ContextualLoadingViewModel
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

interface MatchTransactionPage {

    class Presenter(private val unmatchedTransactionId: String) :
        com.evmemex.Presenter<ViewModel>,
        TrackingPresenter<TrackingObject> by SimpleTrackingPresenter<TrackingObject>(ScreenName.MATCH_TRANSACTION) {
        private val dao by LazyInjector.instance<UnmatchedTransactionDao>()
        private val invoiceDao by LazyInjector.instance<InvoiceDao>()
        private val apiManager by LazyInjector.instance<ApiManager>()

        // controls state restoration handling - giving the presenter a notion that the mark as paid button was pressed
        // and a success or error dialog should appear once the view restores to its foreground state
        private var markAsPaidPaused = false

        // last selected invoice, reloaded when no new page result arrives
        private var invoiceId: String? = null

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {

            // Replayed so that later subscribers, such as the resume handling and the invoice
            // taps, get the last loaded result. Nothing loads until connect() at the end of bind.
            val unmatchedTransactions = dao
                .get(unmatchedTransactionId).async()
                .doOnNext { result ->
                    // updates the page tracking object with the loaded transaction
                    if (result.found()) result.result?.let { provideTrackable((it).toTrackingObject()) } }
                .replay(1)

            // If page results complete without an invoice id, the last remembered invoiceId is
            // reloaded. When that is null, Maybe.fromCallable completes empty and nothing is
            // selected.
            val selectedInvoice = viewModel.pageResults
                .withLog("MatchTransaction", "Page Results")
                .mapNotNull { it.invoiceId }.doOnNext { invoiceId = it }
                .switchIfEmpty(Maybe.fromCallable{invoiceId}.toObservable())
                .switchMap { invoiceDao.getByServerKey(it).async().takeResults() }

            // Folds all events into one ViewState, starting from the default. Replayed so that
            // mark-as-paid taps read the latest state.
            val states = unmatchedTransactions.map<Event> { Event.UpdateTransaction(it.result) }
                .mergeWith(selectedInvoice.map { Event.InvoiceSelected(it) })
                .mergeWith(viewModel.applyOverpayments.onNextTrack(trackingActionGenerator = {
                    TrackingAction.ButtonTapped(Button.APPLY_OVERPAYMENT)
                }))
                .withLog("MatchTransaction", "Events")
                .scan(ViewState(), ::applyEvent)
                .replay(1)

            // Amount sent: with overpayment applied it is the whole unmatched amount, otherwise
            // the smaller of the two. For example, invoice 80 and unmatched 100 sends 80, or 100
            // with overpayment. retry() resubscribes after an error, so later taps still submit.
            subs += viewModel.markAsPaid.withLatestFrom(states, takeSecond())
                .filter { it.selectedInvoice?.serverId != null }
                .onNextTrack(trackingActionGenerator = { TrackingAction.ButtonTapped(Button.MARK_AS_PAID) })
                .switchMap { state ->
                    val amount = if (state.applyOverpayment) state.unmatchedAmount else minOf(state.invoiceAmount, state.unmatchedAmount)
                    // Shown before the request starts; doOnDispose hides it again if the request
                    // is dropped.
                    showContextualLoading(viewModel, state.loadingTitle, state.loadingSubtitle)

                    apiManager.matchTransaction(state.selectedTransaction?.transactionGuid!!,
                                               MatchTransactionRequest(state.selectedInvoice?._id!!,
                                                                       state.selectedInvoice?.serverId!!,
                                                                       state.selectedInvoice?.revisionId!!,
                                                                       amount,
                                                                       state.unmatchedAmount))
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .flatMapObservable { showSuccessMessage(viewModel) }
                                                .doOnError { subs += showErrorMessage(viewModel, it).subscribe() }
                                                .doOnDispose {
                                                    // Disposing an in-flight match, for example when the
                                                    // view unbinds, sets this flag so the next bind can
                                                    // report the outcome instead of leaving it unknown.
                                                    markAsPaidPaused = true
                                                    viewModel.hideLoading()
                                                }
                }.withLog("MatchTransaction", "Matching Transaction")
                .retry()
                .subscribe { }

            // handle resume case - show the outcome of a match that was interrupted while the view was away
            if (markAsPaidPaused) {
                // Cleared before subscribing, so a later bind repeats the outcome only if another
                // in-flight match is disposed.
                markAsPaidPaused = false

                subs += unmatchedTransactions
                    .filter {
                        // The transaction is still unmatched, so the interrupted match is treated
                        // as failed and the error dialog is shown.
                        it.found()
                    }
                    .withLatestFromWaitingFirst(states, takeSecond())
                    .doOnNext { showContextualLoading(viewModel, it.loadingTitle, it.loadingSubtitle) }
                    .switchMap { showErrorMessage(viewModel, IllegalStateException()) }
                    .subscribe()

                subs += unmatchedTransactions
                    .filter {
                        // The transaction is no longer found, so the interrupted match is treated
                        // as having gone through.
                        !it.found()
                    }
                    .withLatestFromWaitingFirst(states, takeSecond())
                    .doOnNext { showContextualLoading(viewModel, it.loadingTitle, it.loadingSubtitle) }
                    .switchMap { showSuccessMessage(viewModel) }
                    .subscribe { }
            }

            subs += states.bind(viewModel.updateState)
            subs += viewModel.selectInvoice
                    .withLatestFromWaitingFirst(unmatchedTransactions.takeResults(), takeSecond())
                    .onNextTrack(trackingAction = TrackingAction.ButtonTapped(Button.SELECT_UNPAID_INVOICE))
                    .subscribe { }

            // connect once every subscriber is attached
            subs += states.connect()
            subs += unmatchedTransactions.connect()
            subs += viewModel.connectResults()
        }

        /**
         * A new transaction or invoice clears applyOverpayment, so the choice never carries over
         * to a different pairing.
         */
        internal fun applyEvent(old: MatchTransactionPage.ViewState, event: MatchTransactionPage.Event): MatchTransactionPage.ViewState = when(event) {
            is MatchTransactionPage.Event.UpdateTransaction -> old.copy(selectedTransaction = event.transaction, applyOverpayment = false)
            is MatchTransactionPage.Event.InvoiceSelected -> old.copy(selectedInvoice = event.invoice, applyOverpayment = false)
            is MatchTransactionPage.Event.ApplyOverpayment -> old.copy(applyOverpayment = event.checked)
        }
        private fun showContextualLoading(viewModel: ViewModel, title: CharSequence, subtitle: CharSequence?) {
            viewModel.showLoading(ContextualLoadingViewModel.Params(title = title, subtitle = subtitle))
        }
        internal fun showSuccessMessage(viewModel: MatchTransactionPage.ViewModel): Observable<Unit> {
            return viewModel.showSuccess(ContextualLoadingViewModel.Params(title = StringInfo(R.string.ach_credit_successfully_matched)))
        }
        internal fun showErrorMessage(viewModel: MatchTransactionPage.ViewModel, error: Throwable): Observable<Unit> {
            // the error dialog is tracked through its own tracking presenter
            return viewModel.showError(error)
                    .trackDialogActions(errorDialogTrackingPresenter,
                            TrackingObject.Dialog(Identifier.BANK_TRANSFER_MATCH_FAILED),
                            mapDataCustom = { })
        }

        private val errorDialogTrackingPresenter: TrackingPresenter<TrackingObject.Dialog> =
                SimpleTrackingPresenter<TrackingObject.Dialog>(ScreenName.MATCH_TRANSACTION, false)
    }
}
