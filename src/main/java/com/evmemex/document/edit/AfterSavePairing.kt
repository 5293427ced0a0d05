/*
 * Pairs a fixed AfterSave, supplied at construction, with each Document passed in, keeping the
 * save reason attached to the document.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.Document
import com.evmemex.document.edit.DocumentViewModels.Persistence.AfterSave

class AfterSavePairing(private val afterSave: AfterSave) : (Document) -> Pair<AfterSave, Document> {
    override fun invoke(document: Document) = afterSave to document
}
