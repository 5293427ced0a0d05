/*
 * Parses estimate search results. validate must run after parsing: it drops null entries and fills
 * the transient list behind entities, which stays empty until then.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Estimate

class SearchEstimatesResponse : BaseSearchEntityResponse<Estimate> {
    @Transient
    private var filteredEntities: List<Estimate> = emptyList()

    @SerializedName("estimate_results")
    private val parsedEstimates: List<Estimate> = emptyList()

    override fun validate() {
        filteredEntities = parsedEstimates.filterNotNull()
    }

    override val entities: List<Estimate>
        get() = filteredEntities
}
