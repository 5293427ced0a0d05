/*
 * True for INVOICE documents that are not dirty and have a non-empty serverId; among invoices this
 * is the complement of IsInvoiceDirtyOrNew.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.docType
import com.evmemex.document.actions.DocumentActions.Presenter

internal val IsSyncedInvoice =
    { (document, _): Pair<Document, Presenter.DocumentSyncRequest?> ->
        !document.isDirty() && !document.serverId.isNullOrEmpty() && document.docType == DocumentType.INVOICE
    }
