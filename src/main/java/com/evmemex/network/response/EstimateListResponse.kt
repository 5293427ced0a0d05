/*
 * Reads estimate snippets and the ids of deleted estimates.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Estimate

class EstimateListResponse : BaseListEntityResponse<Estimate> {
    @Transient // Getting entities from `parsedEstimates` instead
    override var entities: List<Estimate> = listOf()
        private set

    @SerializedName("deleted_estimates")
    override val deletedEntityServerIds: List<String> = listOf()

    @SerializedName("estimate_snippets")
    private val parsedEstimates: List<Estimate> = listOf()

    /**
     * Gson fills parsedEstimates but skips the transient entities, so entities stays empty until
     * this copy runs; filterNotNull turns [a, null, b] into [a, b].
     */
    override fun validate() {
        entities = parsedEstimates.filterNotNull()
    }
}
