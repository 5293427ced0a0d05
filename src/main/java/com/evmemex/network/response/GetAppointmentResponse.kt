/*
 * Wraps one appointment that Gson reads from the "appointment" key and exposes as the base
 * response's entity.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Appointment

class GetAppointmentResponse : BaseGetResponse<Appointment> {
    @SerializedName("appointment")
    override lateinit var entity: Appointment
}
