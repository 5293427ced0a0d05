/*
 * Wraps the presenter's document sync so a loading indicator covers the whole lifetime of the
 * stream.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document
import com.evmemex.document.actions.DocumentActions.Presenter
import com.evmemex.document.actions.DocumentActions.ViewModel
import io.reactivex.ObservableSource

internal fun SyncDirtyDocumentWithLoading(
    presenter: Presenter,
    viewModel: ViewModel
): (Pair<Document, String>) -> ObservableSource<Unit> =
    { (document, token) ->
        presenter.syncDirtyDocument(document, token)
            .doOnSubscribe { viewModel.showLoading() }
            .doFinally { viewModel.hideLoading() }
    }
