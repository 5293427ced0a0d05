/*
 * Builds a consumer that shows the offline partial dialog for each document's type.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.docType

internal fun ShowOfflinePartialDialog(viewModel: ControllerViewModel) =
    { document: Document ->
        viewModel.showOfflinePartialDialog(document.docType)
    }
