/*
 * Save job for tracked time entries, built on the shared time save flow that resolves the billing
 * client. It supplies the tracked-time DAO and the two server calls. Both calls wrap the entity
 * and its resolved dependencies in a SaveTrackedTimeRequest.
 */
package com.evmemex.trackedtime

import com.evmemex.datastore.model.MutableTrackedTime
import com.evmemex.datastore.model.Quota
import com.evmemex.datastore.model.TrackedTime
import com.evmemex.datastore.model.TrackedTimeDao
import com.evmemex.di.LazyInjector
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.request.SaveTrackedTimeRequest
import com.evmemex.network.response.BaseSaveEntityResponse
import retrofit2.Call

class SaveTrackedTimeJob(trackedTimeId: String)
    : SaveTimeJob<TrackedTime, MutableTrackedTime>(trackedTimeId) {
    override val dao: TrackedTimeDao by LazyInjector.instance()
    /**
     * Null, so no quota name is given for this job.
     */
    override val quotaName: Quota.Name? = null

    override fun getCreateEndpointCall(
            entity: TrackedTime,
            dependencies: EntityDependencies.Time
    ): Call<out BaseSaveEntityResponse<TrackedTime>> =
            apiService.createTrackedTime(SaveTrackedTimeRequest(entity, dependencies))

    /**
     * Unlike the create call, the edit call targets an existing server record through serverId.
     */
    override fun getEditEndpointCall(
            serverId: String,
            entity: TrackedTime,
            dependencies: EntityDependencies.Time
    ): Call<out BaseSaveEntityResponse<TrackedTime>> =
            apiService.editTrackedTime(serverId, SaveTrackedTimeRequest(entity, dependencies))
}
