package com.evmemex.document.actions

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.docType
import com.evmemex.document.actions.DocumentActions.ViewModel

/**
 * Passes only the document's docType to the dialog, not the document.
 */
internal fun ShowOfflinePartialDialog(viewModel: ViewModel) =
    { document: Document ->
        viewModel.showOfflinePartialDialog(document.docType)
    }
