/*
 * A takeWhile predicate that keeps documents until one falls in the 30-day header while the 7-day
 * header already counts at least one.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Document
import com.evmemex.today.Today

internal class DueHeaderFilter(private val h: Today.ViewState.HeadersInfo): (Pair<Document, Today.ViewState.HeadersInfo.Data>) -> Boolean {
    override fun invoke(documentAndHeader: Pair<Document, Today.ViewState.HeadersInfo.Data>) = !(h.due30Days == documentAndHeader.second && h.due7Days.count > 0)
}
