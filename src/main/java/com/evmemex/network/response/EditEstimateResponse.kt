/*
 * Holds the estimate returned under updated_estimate and its document dependencies, filling both
 * members that BaseSaveEntityWithDependenciesResponse declares.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Estimate
import com.evmemex.network.request.EntityDependencies

class EditEstimateResponse : BaseSaveEntityWithDependenciesResponse<Estimate, EntityDependencies.Document> {
    @SerializedName("updated_estimate")
    override lateinit var entity: Estimate
    @SerializedName("dependencies")
    override lateinit var dependencies: EntityDependencies.Document
}
