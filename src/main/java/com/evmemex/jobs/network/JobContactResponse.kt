/*
 * Wraps a job's contacts as a list response that always reports no deleted ids.
 */
package com.evmemex.jobs.network

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.jobs.JobsContactData
import com.evmemex.network.response.BaseListEntityResponse

data class JobContactResponse(
    @SerializedName("contacts") override val entities: List<JobsContactData>
) : BaseListEntityResponse<JobsContactData> {
    override val deletedEntityServerIds: List<String> get() = emptyList()

    /**
     * Any contact with a null serverId throws here; an empty list passes.
     */
    override fun validate() {
        entities.forEach {
            it.serverId!!
        }
    }
}
