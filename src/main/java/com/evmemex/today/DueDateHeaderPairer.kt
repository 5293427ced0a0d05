/*
 * Pairs each document with the bucket that HeadersInfo.format returns for its due date. Later
 * steps count into that shared HeadersInfo.
 */
package com.evmemex.today

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.dueDate
import com.evmemex.today.Today.ViewState

class DueDateHeaderPairer(
    private val headersInfo: ViewState.HeadersInfo
) : (Document) -> Pair<Document, ViewState.HeadersInfo.Data> {

    override fun invoke(document: Document): Pair<Document, ViewState.HeadersInfo.Data> {
        return document to headersInfo.format(document.dueDate)
    }
}
