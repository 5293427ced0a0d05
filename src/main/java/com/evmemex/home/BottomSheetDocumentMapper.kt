/*
 * Reduces a document-and-flags triple to its document alone, dropping both boolean values.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Document

internal object BottomSheetDocumentMapper :
    (Triple<Document, Boolean, Boolean?>) -> Document {

    override fun invoke(triple: Triple<Document, Boolean, Boolean?>): Document {
        return triple.first
    }
}
