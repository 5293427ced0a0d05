/*
 * Records a tapped search result: its type, whether it is a suggested doc, the query text and its
 * integer position in the list.
 */
package com.evmemex.tracking

internal class GlobalSearchResultTappedMapping(
    private val resultType: String,
    private val suggestedDoc: Boolean,
    private val searchQuery: String,
    private val listPosition: Int
) : TrackingEventMapping {

    override fun invoke(data: TrackingData) {
        data["result_type"] = resultType
        data["suggested_doc"] = suggestedDoc
        data["search_query"] = searchQuery
        data["list_position"] = listPosition
    }
}
