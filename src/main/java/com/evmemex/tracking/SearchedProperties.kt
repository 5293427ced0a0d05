/*
 * Records a search's query term, success flag and result count in a caller-supplied property map,
 * one key each.
 */
package com.evmemex.tracking

internal class SearchedProperties(
        private val queryTerm: String,
        private val success: Boolean,
        private val numResultsReturned: Int
) : Properties {

    override fun invoke(properties: MutableMap<String, Any?>) {
        properties.put("search_query_term", queryTerm)
        properties.put("success", success)
        properties.put("num_results_returned", numResultsReturned)
    }
}
