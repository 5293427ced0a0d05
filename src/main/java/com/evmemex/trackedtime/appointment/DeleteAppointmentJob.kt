/*
 * Deletes one appointment through the shared delete-job flow. The base job supplies the server id
 * and the stored entity to getDeleteEndpointCall, and it reads local data through the injected
 * dao.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.datastore.model.Appointment
import com.evmemex.datastore.model.AppointmentDao
import com.evmemex.datastore.model.MutableAppointment
import com.evmemex.datastore.model.Quota
import com.evmemex.datastore.model.deletePayload
import com.evmemex.di.providerDelegate
import com.evmemex.job.BaseDeleteEntityJob

class DeleteAppointmentJob(appointmentId: String)
    : BaseDeleteEntityJob<Appointment, MutableAppointment>(appointmentId) {

    /**
     * The request body comes from the entity's deletePayload.
     */
    override fun getDeleteEndpointCall(serverId: String, entity: Appointment)
            = nappyService.deleteAppointment(serverId, entity.deletePayload())

    override val dao by providerDelegate<AppointmentDao>()

    /**
     * No quota name is given for appointments.
     */
    override val quotaName: Quota.Name? = null
}
