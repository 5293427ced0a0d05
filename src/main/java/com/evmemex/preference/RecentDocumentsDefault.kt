/*
 * Function object building a new SearchResponse with constructor defaults on each invocation.
 */
package com.evmemex.preference

import com.evmemex.network.response.SearchResponse

internal object RecentDocumentsDefault : () -> SearchResponse {
    override fun invoke(): SearchResponse = SearchResponse()
}
