/*
 * True only for INVOICE documents that are dirty or have a null or empty serverId; the pair's sync
 * request is ignored.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.docType
import com.evmemex.document.actions.DocumentActions.Presenter

internal val IsInvoiceDirtyOrNew =
    { (document, _): Pair<Document, Presenter.DocumentSyncRequest?> ->
        (document.isDirty() || document.serverId.isNullOrEmpty()) && document.docType == DocumentType.INVOICE
    }
