/*
 * Turns a nested tuple of menu action, settings and flags into the document's type and id, so
 * later steps can refer to that document.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.docType

internal object DocumentTypeAndIdMapper12 : (Triple<Triple<Int?, Document, Boolean>, Settings,
        Pair<Boolean, Boolean>>) -> Pair<DocumentType, String> {

    override fun invoke(triple: Triple<Triple<Int?, Document, Boolean>, Settings,
            Pair<Boolean, Boolean>>): Pair<DocumentType, String> {
        // Only the document is read, second in the inner triple. The settings and every boolean
        // are ignored.
        val document = triple.first.second
        return document.docType to document._id
    }

}
