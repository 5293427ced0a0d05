/*
 * Wraps one estimate that Gson reads from the "estimate" key as the entity.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Estimate

class GetEstimateResponse : BaseGetResponse<Estimate> {
    @SerializedName("estimate")
    override lateinit var entity: Estimate
}
