package com.evmemex.today

import com.evmemex.datastore.model.Document
import com.evmemex.today.Today.ViewState

class NotInDueWindow(private val headersInfo: ViewState.HeadersInfo) :
    (Pair<Document, ViewState.HeadersInfo.Data>) -> Boolean {

    /**
     * Counts include earlier documents only because the sequence finishes each element before
     * pulling the next.
     */
    override fun invoke(pair: Pair<Document, ViewState.HeadersInfo.Data>): Boolean {
        val (_, headerData) = pair
        // Stop at the 30-day bucket once the 7-day bucket already holds documents
        return headersInfo.due30Days != headerData || headersInfo.due7Days.count <= 0
    }
}
