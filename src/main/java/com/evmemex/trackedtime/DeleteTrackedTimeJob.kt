/*
 * Deletes a tracked-time entry by supplying tracked-time specifics to BaseDeleteEntityJob: the
 * DAO, the server delete request and no quota name. The server id reaches getDeleteEndpointCall as
 * a parameter.
 */
package com.evmemex.trackedtime

import com.evmemex.datastore.model.MutableTrackedTime
import com.evmemex.datastore.model.Quota
import com.evmemex.datastore.model.TrackedTime
import com.evmemex.datastore.model.TrackedTimeDao
import com.evmemex.datastore.model.deletePayload
import com.evmemex.di.providerDelegate
import com.evmemex.job.BaseDeleteEntityJob
import retrofit2.Call

class DeleteTrackedTimeJob(ttId: String)
    : BaseDeleteEntityJob<TrackedTime, MutableTrackedTime>(ttId) {

    override val dao: TrackedTimeDao by providerDelegate<TrackedTimeDao>()

    override val quotaName: Quota.Name? = null

    /**
     * The request sends the server id together with the entity's deletePayload(), and expects no
     * response body (Unit).
     */
    override fun getDeleteEndpointCall(
        serverId: String, entity: TrackedTime
    ): Call<Unit> = nappyService.deleteTrackedTime(serverId, entity.deletePayload())
}
