/*
 * Turns one document and its operation id into an EntitiesToBeDeleted request holding a single
 * entry.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.uipattern.EntitiesToBeDeleted
import com.evmemex.uipattern.EntityToBeDeleted

object ToEntitiesToBeDeleted : (Pair<Document, Int>) -> EntitiesToBeDeleted {

    override fun invoke(pairToDelete: Pair<Document, Int>): EntitiesToBeDeleted {
        // The pair's Int is used as the operation id of that entry, and the false flag is passed
        // unchanged to EntitiesToBeDeleted.
        val (document, operationId) = pairToDelete

        return EntitiesToBeDeleted(
            false,
            EntityToBeDeleted(document, operationId)
        )
    }
}
