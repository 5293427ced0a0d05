/*
 * Fetches a single tracked-time entry through BaseGetEntityJob, which accepts a local id, a server
 * id or neither, since both default to null. The subclass provides the lazily injected DAO, the
 * single-entity API call, and a follow-up SaveTrackedTimeJob.
 */
package com.evmemex.trackedtime

import com.evmemex.datastore.model.MutableTrackedTime
import com.evmemex.datastore.model.TrackedTime
import com.evmemex.datastore.model.TrackedTimeDao
import com.evmemex.di.LazyInjector
import com.evmemex.job.BaseGetEntityJob
import com.evmemex.job.BaseJob
import com.evmemex.network.response.BaseGetResponse
import retrofit2.Call

class GetTrackedTimeJob(
    localId: String? = null,
    serverId: String? = null
) : BaseGetEntityJob<TrackedTime, MutableTrackedTime>(localId, serverId) {

    override val dao: TrackedTimeDao by LazyInjector.instance<TrackedTimeDao>()

    override fun getEndpointCall(entityId: String):
            Call<out BaseGetResponse<TrackedTime>> =
        apiService.trackedTime(entityId)

    /**
     * The save job is keyed by the fetched entity's _id, not by the ids this job was constructed
     * with.
     */
    override fun getSaveEntityJob(entity: TrackedTime): BaseJob =
        SaveTrackedTimeJob(entity._id)
}
