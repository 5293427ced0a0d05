/*
 * Pairs the HeadersInfo given at construction with each document list passed in, leaving both
 * unchanged.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Document
import com.evmemex.today.Today

private class HeaderDocumentPair(private val headersInfo: Today.ViewState.HeadersInfo) : (List<Document>) -> Pair<Today.ViewState.HeadersInfo, List<Document>> {
    override fun invoke(docs: List<Document>) =
            headersInfo to docs
}
