/*
 * Pairs a selected menu item value with the document the menu was opened for.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Document

internal class MarkAsSelection(private val doc: Document) : (Int) -> Pair<Int, Document> {
    override fun invoke(item: Int) = item to doc
}
