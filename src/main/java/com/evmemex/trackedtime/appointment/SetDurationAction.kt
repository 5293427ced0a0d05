/*
 * Sets the duration to the whole seconds from the start date to the given date, capped above at
 * the maximum. Example: 09:00 to 10:30 stores 5400; an earlier date stores a negative value.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.datastore.model.Appointment
import com.evmemex.datastore.model.MutableAppointment
import java.util.Date
import java.util.concurrent.TimeUnit

internal object SetDurationAction : Function2<MutableAppointment, Date, Unit> {
    override fun invoke(appointment: MutableAppointment, date: Date) {
        appointment.content.duration = minOf(
                TimeUnit.MILLISECONDS.toSeconds(date.time - appointment.content.startDate.time),
                Appointment.MAXIMUM_APPOINTMENT_DURATION_IN_SECONDS)
    }
}
