/*
 * Attaches two offline reactions to a document view model and returns one disposable that holds
 * both subscriptions. The first reaction takes only the first document; if it passes
 * filterNotConnected and is partial, it shows a dialog and sends a BACK navigation event when the
 * dialog emits. The second reaction fires on a true new-document flag that passes
 * filterNotConnected, and only when hasShownOfflineMessage emits false. It then posts the first
 * document's offline snackbar message to offlineErrorUi.
 */
package com.evmemex.document.edit

import com.evmemex.ErrorViewModel
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.docType
import com.evmemex.datastore.model.offlineSnackbarMessage
import com.evmemex.network.RxNetwork
import com.evmemex.network.filterNotConnected
import com.evmemex.rx.Bus
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.filterTrue

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

/**
 * The VM must implement all four interfaces, because the chains call State, Details and error
 * members on it. Disposing the returned CompositeDisposable stops both chains.
 */
fun <VM> VM.bindState(
    isNewDocumentStream: Observable<Boolean>,
    documentObservable: Observable<Document>,
    rxNetwork: RxNetwork
): Disposable
        where VM : DocumentViewModels.State,
              VM : DocumentViewModels.Render,
              VM : DocumentViewModels.Details,
              VM : ErrorViewModel = CompositeDisposable().apply {
    // firstOrError keeps a single document, so the partial check runs once per binding. An empty
    // documentObservable becomes an error here instead of a silent completion.
    val documentSingle: Observable<Document> = documentObservable
        .firstOrError()
        .toObservable()

    this += documentSingle
        .filterNotConnected(rxNetwork)
        .filter { it.isPartial }
        .switchMap { showOfflinePartialDialog(it.docType) }
        .subscribe { Bus.Navigation.send(Bus.Navigation.Event.BACK) }

    // With DocumentStateImpl, the first call to hasShownOfflineMessage yields false and later
    // calls yield true, so the snackbar shows at most once per controller.
    this += isNewDocumentStream
        .filterTrue()
        .filterNotConnected(rxNetwork)
        .switchMap { hasShownOfflineMessage() }
        .filterNotTrue()
        .switchMapSingle { documentObservable.firstOrError() }
        .subscribe { document ->
            offlineErrorUi.accept(document.offlineSnackbarMessage)
        }
}
