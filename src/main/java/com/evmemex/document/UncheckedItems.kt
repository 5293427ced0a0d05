/*
 * Reduces a document list to the items that are not in the held checked set, keeping list order.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document

class UncheckedItems(
    private val checkedItems: Set<Document>
) : (List<Document>) -> List<Document> {

    /**
     * Every occurrence of a checked document is dropped, including duplicates in the list.
     */
    override fun invoke(
        items: List<Document>
    ): List<Document> = items - checkedItems
}
