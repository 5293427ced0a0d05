/*
 * Fetches a single appointment by local or server id through the shared get-job flow. The base job
 * gets the request from getEndpointCall. It asks getSaveEntityJob for the job that saves the
 * fetched entity.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.datastore.model.Appointment
import com.evmemex.datastore.model.AppointmentDao
import com.evmemex.datastore.model.MutableAppointment
import com.evmemex.di.LazyInjector
import com.evmemex.job.BaseGetEntityJob
import com.evmemex.job.BaseJob
import com.evmemex.network.response.BaseGetResponse
import retrofit2.Call

class GetAppointmentJob(

        localId: String? = null,
        serverId: String? = null

) : BaseGetEntityJob<Appointment, MutableAppointment>(localId, serverId) {

    override val dao by LazyInjector.instance<AppointmentDao>()

    override fun getEndpointCall(entityId: String): Call<out BaseGetResponse<Appointment>> =
            apiService.appointment(entityId)

    /**
     * Only the entity's _id is passed on, not the entity itself.
     */
    override fun getSaveEntityJob(entity: Appointment): BaseJob = SaveAppointmentJob(entity._id)
}
