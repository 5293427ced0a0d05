/*
 * Holds the appointment returned under updated_appointment and its Time dependencies, not Document
 * ones, for BaseSaveEntityWithDependenciesResponse.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Appointment
import com.evmemex.network.request.EntityDependencies

class EditUnitedAppointmentResponse : BaseSaveEntityWithDependenciesResponse<Appointment, EntityDependencies.Time> {
    @SerializedName("updated_appointment")
    override lateinit var entity: Appointment
    @SerializedName("dependencies")
    override lateinit var dependencies: EntityDependencies.Time
}
