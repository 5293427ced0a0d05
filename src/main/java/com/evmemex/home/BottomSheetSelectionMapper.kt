/*
 * Pairs a selected menu id with the document fixed at construction, so later handlers receive both
 * together.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Document

internal class BottomSheetSelectionMapper(
    private val document: Document
) : (Int) -> Pair<Int, Document> {

    override fun invoke(selectedMenu: Int): Pair<Int, Document> {
        return selectedMenu to document
    }
}
