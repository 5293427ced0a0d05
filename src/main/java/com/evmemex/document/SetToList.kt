/*
 * Copies a document set into a list in the set's iteration order.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document

object SetToList : (Set<Document>) -> List<Document> {

    override fun invoke(set: Set<Document>): List<Document> = set.toList()
}
