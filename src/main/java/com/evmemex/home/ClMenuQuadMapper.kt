/*
 * Combines a selected menu id with the document, client id and number pair captured at
 * construction into one Quad for the filters.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.Document
import com.evmemex.rx.Quad

internal class ClMenuQuadMapper(
    private val document: Document,
    private val client: Client?,
    private val numbers: Pair<String, String>?
) : (Int) -> Quad<Int, Document, String?, Pair<String, String>?> {

    override fun invoke(selectedMenu: Int): Quad<Int, Document, String?, Pair<String, String>?> {
        // A null client gives a null id.
        return Quad(
            selectedMenu,
            document,
            client?._id,
            numbers
        )
    }
}
