/*
 * Set predicate that is true only when the document set is empty.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document

object IsEmptySet : (Set<Document>) -> Boolean {

    override fun invoke(set: Set<Document>): Boolean = set.isEmpty()
}
