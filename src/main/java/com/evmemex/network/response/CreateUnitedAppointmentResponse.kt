/*
 * Parses a saved appointment from created_appointment together with its time dependencies; either
 * lateinit field throws if it is read when the JSON lacked it.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Appointment
import com.evmemex.network.request.EntityDependencies

class CreateUnitedAppointmentResponse : BaseSaveEntityWithDependenciesResponse<Appointment, EntityDependencies.Time> {
    @SerializedName("dependencies")
    override lateinit var dependencies: EntityDependencies.Time

    @SerializedName("created_appointment")
    override lateinit var entity: Appointment
}
