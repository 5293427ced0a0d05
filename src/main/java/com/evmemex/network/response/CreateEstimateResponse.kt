/*
 * Parses a saved estimate from created_estimate together with its document dependencies; either
 * lateinit field throws if it is read when the JSON lacked it.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Estimate
import com.evmemex.network.request.EntityDependencies

class CreateEstimateResponse : BaseSaveEntityWithDependenciesResponse<Estimate, EntityDependencies.Document> {
    @SerializedName("dependencies")
    override lateinit var dependencies: EntityDependencies.Document

    @SerializedName("created_estimate")
    override lateinit var entity: Estimate
}
