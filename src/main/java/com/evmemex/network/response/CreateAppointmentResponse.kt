/*
 * Gson fills entity from the created_appointment key; reading it throws if that key was absent.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Appointment

class CreateAppointmentResponse : BaseSaveEntityResponse<Appointment> {
    @SerializedName("created_appointment")
    override lateinit var entity: Appointment
}
