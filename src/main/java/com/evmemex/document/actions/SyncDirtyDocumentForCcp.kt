/*
 * Builds a function that syncs a document with its token and shows loading as soon as the sync
 * stream is subscribed.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document
import com.evmemex.document.actions.DocumentActions.Presenter
import com.evmemex.document.actions.DocumentActions.ViewModel

internal fun SyncDirtyDocumentForCcp(
    presenter: Presenter,
    viewModel: ViewModel,
    i2gCcp: ChargeACardProviderInfo.I2gCcp
) =
    { (document, token): Pair<Document, String> ->
        presenter.syncDirtyDocument(document, token)
            .doOnSubscribe(ShowLoadingOnSubscribe(viewModel))
            .map(ReturnI2gCcp(i2gCcp))
    }
