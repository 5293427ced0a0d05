/*
 * Gson fills entity from updated_appointment; it stays uninitialized, and throws on read, if
 * absent.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Appointment

class EditAppointmentResponse : BaseSaveEntityResponse<Appointment> {
    @SerializedName("updated_appointment")
    override lateinit var entity: Appointment
}
