/*
 * Pairs each document with the header data that the shared HeadersInfo's format returns for its
 * due date, so later steps count into that data.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.dueDate
import com.evmemex.today.Today

internal class DueDateHeadingMapper(private val h: Today.ViewState.HeadersInfo): (Document) -> Pair<Document, Today.ViewState.HeadersInfo.Data> {
    override fun invoke(document: Document) : Pair<Document, Today.ViewState.HeadersInfo.Data> = Pair(document, h.format(document.dueDate))
}
