/*
 * Attaches one fixed HeadersInfo to every document list it receives, giving the pair that
 * DocumentViewStateMapper takes as its first element.
 */
package com.evmemex.today

import com.evmemex.datastore.model.Document
import com.evmemex.today.Today.ViewState

private class HeadersPairer(
    private val headersInfo: ViewState.HeadersInfo
) : (List<Document>) -> Pair<List<Document>, ViewState.HeadersInfo> {

    override fun invoke(documents: List<Document>): Pair<List<Document>, ViewState.HeadersInfo> {
        return documents to headersInfo
    }
}
