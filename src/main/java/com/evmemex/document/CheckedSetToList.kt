/*
 * Copies a set of checked documents into a list, keeping the set's iteration order.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document

object CheckedSetToList : (Set<Document>) -> List<Document> {

    override fun invoke(checked: Set<Document>): List<Document> = checked.toList()
}
