/*
 * Builds an edit-document controller for the stored invoice ID with type INVOICE. The isSyncReady
 * flag is not read, so every call passes the same arguments.
 */
package com.evmemex.document.markaspaid

import com.evmemex.datastore.model.DocumentType
import com.evmemex.document.EditDocumentClient

internal class OpenInvoiceEditor(
    private val invoiceId: String
) : (Boolean) -> EditDocumentClient.Controller {

    override fun invoke(isSyncReady: Boolean): EditDocumentClient.Controller {
        return EditDocumentClient.Controller.create(
            invoiceId,
            DocumentType.INVOICE,
            true,
            true
        )
    }
}
