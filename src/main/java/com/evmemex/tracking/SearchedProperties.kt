package com.evmemex.tracking

internal class SearchedProperties(
        private val queryTerm: String,
        private val success: Boolean,
        private val numResultsReturned: Int
) : Properties {

    override fun invoke(p1: MutableMap<String, Any?>) {
        // Every key is written on each call, even when success is false.
        p1.put("search_query_term", queryTerm)
        p1.put("success", success)
        p1.put("num_results_returned", numResultsReturned)
    }
}
