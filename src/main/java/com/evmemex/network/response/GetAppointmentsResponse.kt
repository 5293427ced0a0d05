/*
 * Gson fills the raw appointment list and the deleted server ids, and then validate() copies the
 * non-null appointments into entities.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Appointment

class GetAppointmentsResponse : BaseListEntityResponse<Appointment> {
    @SerializedName("appointments")
    private val appointments: List<Appointment> = emptyList()

    /**
     * Gson skips this field because it is transient, so it stays empty until validate() runs.
     */
    @Transient
    override var entities: List<Appointment> = emptyList()
        private set

    @SerializedName("deleted_appointments")
    override lateinit var deletedEntityServerIds: List<String>

    override fun validate() {
        // Gson can store JSON nulls despite the non-null type, so a list such as [a, null, b]
        // becomes [a, b].
        entities = appointments.filterNotNull()
    }
}
