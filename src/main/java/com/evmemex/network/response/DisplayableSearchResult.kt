/*
 * Holds one page of search results and an optional server total; emptiness and whether more
 * results remain both come from totalMatches.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity

class DisplayableSearchResult<T : Entity> : SearchResult<T> {

    @SerializedName("results")
    override var results: List<T> = emptyList()

    // -1 means the server sent no total, so the result count is used instead
    @SerializedName("total_matches")
    private var totalMatchesValue = -1

    /**
     * A total of 0 counts as empty even when results holds items.
     */
    override fun isEmpty(): Boolean =
        totalMatches == 0

    /**
     * With no total, 3 results give 3; with a total of 10, it gives 10 regardless of page size.
     */
    val totalMatches: Int
        get() = if (totalMatchesValue == -1) results.size else totalMatchesValue

    fun setTotalMatches(totalMatches: Int) {
        this.totalMatchesValue = totalMatches
    }

    /**
     * For example, a total of 10 with 4 loaded means more remain; with no total this is never
     * true.
     */
    override val serverHasMoreResults: Boolean
        get() = totalMatches > results.size
}
