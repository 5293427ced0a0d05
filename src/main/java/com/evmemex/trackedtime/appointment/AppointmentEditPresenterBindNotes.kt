/*
 * Copies the edited notes text into the appointment content, replacing any earlier notes.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.datastore.model.MutableAppointment

internal object AppointmentEditPresenterBindNotes : (MutableAppointment, String) -> Unit {
	override fun invoke(appointment: MutableAppointment, string: String) {
        appointment.content.notes = string
    }
}
