/*
 * Set predicate that returns false for every set, empty or not.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document

object AlwaysFalseSet : (Set<Document>) -> Boolean {

    override fun invoke(set: Set<Document>): Boolean = false
}
