/*
 * Save body pairing an Appointment with EntityDependencies.Time, serialized under the
 * "appointment" and "dependencies" keys.
 */
package com.evmemex.network.request

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Appointment

class SaveAppointmentRequest(
    @SerializedName("appointment") override val entity: Appointment,
    @SerializedName("dependencies") override val dependencies: EntityDependencies.Time
) : BaseSaveEntityRequest<Appointment, EntityDependencies.Time>
