/*
 * Holds a job list parsed from the "jobs" JSON key, and entities stays empty until validate()
 * fills it.
 */
package com.evmemex.jobs.network

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.jobs.JobsData
import com.evmemex.network.response.BaseListEntityResponse

data class JobListResponse(
    @SerializedName("jobs") val jobs: List<JobsData>? = null
) : BaseListEntityResponse<JobsData> {

    @Transient
    override val deletedEntityServerIds: List<String> = emptyList()

    @Transient
    override var entities: List<JobsData> = emptyList()
        private set

    override fun validate() {
        // A null list becomes empty and null items are dropped, so entities holds no nulls after
        // this runs.
        entities = jobs?.filterNotNull() ?: emptyList()
    }
}
