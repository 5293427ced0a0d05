/*
 * Marks invoices as sent or unsent from a bulk selection, a single document preview and the home
 * screen. Each binding turns view-model events into document ids plus a sent flag, reports the
 * action to the tracker, then hands the ids to markAllAsSent, which issues one API request per id.
 * Dependencies are resolved lazily from the DI container.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.isSent
import com.evmemex.datastore.takeResults
import com.evmemex.di.getDI
import com.evmemex.network.ApiManager
import com.evmemex.rx.RxSchedulers
import com.evmemex.rx.bind
import com.evmemex.rx.filterTrue
import com.evmemex.rx.onErrorComplete
import com.evmemex.rx.takeLatestFromWaitingFirst
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

class MarkAsSentPresenter(private val tracker: MarkAsSentTracker = MarkAsSentTracker()) {

    private val invoiceDao by getDI().providerDelegate<InvoiceDao>()

    private val apiManager by getDI().providerDelegate<ApiManager>()

    private val rxSchedulers by getDI().providerDelegate<RxSchedulers>()

    /**
     * Merges one markDocumentSent request per id so they run concurrently, delivering results on
     * the UI scheduler; an empty id list gives a merge of nothing, which completes at once without
     * any request.
     */
    private fun markAllAsSent(
            documentIds: List<String>,
            documentIsSent: Boolean
    ): Observable<Unit> =
            Observable.merge(documentIds.map { apiManager.markDocumentSent(DocumentType.INVOICE, it, documentIsSent) })
                    .observeOn(rxSchedulers.ui())
                    .onErrorComplete()

    /**
     * Sent and unsent clicks share one path, with documentsAreSent choosing the flag; each
     * switchMap drops the previous inner stream, so a new click abandons an open confirmation or
     * an earlier batch still running.
     */
    fun <VM : MarkAsSentViewModel> bindBulkMarkAsSent(viewModel: VM): Disposable =
            Observable.merge(viewModel.bulkMarkAsSentClicks, viewModel.bulkMarkAsUnsentClicks)
                    .map { it.documents.map { it._id }.toList() to it.documentsAreSent }
                    .switchMap { (ids, sent) ->
                        viewModel
                                .showBulkMarkAsSentConfirmation(ids, sent)
                                .doOnNext {
                                    // A true answer means the user confirmed; only confirmed pairs
                                    // pass filterTrue, while cancels are tracked and stop there.
                                    when {
                                        it -> tracker.trackBulkAction(sent)
                                        else -> tracker.trackCancel()
                                    }
                                }
                                .filterTrue()
                                .map { ids to sent }
                    }
                    .switchMap { (ids, sent) -> markAllAsSent(ids, sent) }
                    .bind(viewModel.bulkMarkAsSentCompleted)

    fun <VM : MarkAsSentViewModel> bindMarkAsSent(
            viewModel: VM,
            subs: CompositeDisposable,
            documentId: String
    ) {
        // Added to the caller's subs, so this subscription ends when the caller disposes that
        // container.
        subs += viewModel.markAsSentClicks
                .takeLatestFromWaitingFirst(invoiceDao.get(documentId).async().takeResults())
                .doOnNext { tracker.trackFromDocumentPreview(it, it.isSent) }
                .switchMap { markAllAsSent(listOf(it._id), it.isSent) }
                .onErrorComplete()
                .subscribe()
    }

    /**
     * Emits each incoming document's id after tracking it as a home-screen action.
     */
    fun <VM : MarkAsSentViewModel> bindMarkAsSent(viewModel: VM, documentObservable: Observable<Document>): Observable<String> =
            documentObservable.doOnNext { tracker.trackFromHomeScreen(it, it.isSent) }
                    .map {
                        markAllAsSent(listOf(it._id), it.isSent)
                        it
                    }
                    .map { it._id }
}
