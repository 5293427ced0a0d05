/*
 * Passes a document-and-flags triple only when its second flag is false. The document and third
 * flag are ignored.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Document

internal object IsNotFlaggedFilter : (Triple<Document, Boolean, Boolean>) -> Boolean {
    override fun invoke(docFlaggedUpdated: Triple<Document, Boolean, Boolean>) =
            !docFlaggedUpdated.second
}
