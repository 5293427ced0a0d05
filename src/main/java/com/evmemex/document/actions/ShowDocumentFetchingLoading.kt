/*
 * Receives a Disposable and ignores it. It shows the view model's loading indicator with the
 * fetching text for the document type captured at construction.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.DocumentType
import com.evmemex.uipattern.documentFetchingText

import io.reactivex.disposables.Disposable

internal class ShowDocumentFetchingLoading(private val viewModel: DocumentActions.ViewModel, private val docType: DocumentType) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) = viewModel.showLoading(docType.documentFetchingText)
}
