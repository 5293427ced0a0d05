/*
 * Decides whether a document can go downstream now or must first be saved or reloaded. Dirtiness
 * is checked before partialness, so a document that is both is saved, not fetched. Both request
 * branches show loading first and need the view model to implement LoadingViewModel, or the cast
 * throws.
 */
package com.evmemex.document

import com.evmemex.LoadingViewModel
import com.evmemex.datastore.model.Document
import com.evmemex.uipattern.MessagingViewModel
import io.reactivex.Observable
import io.reactivex.ObservableSource

class DocumentSaveOrFetch(private val viewModel: MessagingViewModel, private val presenter: SimpleDocumentMessagingPresenter) : (Document) -> ObservableSource<out Document> {
    // Dirty or partial documents are saved or fetched first; those requests emit no document themselves
    override fun invoke(it: Document): ObservableSource<out Document> =
        if (it.isDirty()) {
            (viewModel as LoadingViewModel).showLoading()
            // Saves using the presenter's documentType and documentId rather than fields of the
            // passed document.
            presenter.apiManager.saveDocument(presenter.documentType, presenter.documentId).switchMap { Observable.empty<Document>() }
        } else if (it.isPartial) {
            (viewModel as LoadingViewModel).showLoading()
            // Fetches by the presenter's type and id, like the save branch.
            presenter.apiManager.getDocument(presenter.documentType, presenter.documentId).switchMap { Observable.empty<Document>() }
        } else Observable.just(it)
}
