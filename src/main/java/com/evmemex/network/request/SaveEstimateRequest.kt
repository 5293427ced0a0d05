/*
 * Save body pairing an Estimate with EntityDependencies.Document, serialized under the "estimate"
 * and "dependencies" keys.
 */
package com.evmemex.network.request

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Estimate

class SaveEstimateRequest(
    @SerializedName("estimate") override val entity: Estimate,
    @SerializedName("dependencies") override val dependencies: EntityDependencies.Document
) : BaseSaveEntityRequest<Estimate, EntityDependencies.Document>
