package com.evmemex.trackedtime.appointment

import com.evmemex.datastore.model.Appointment
import com.evmemex.datastore.model.MutableAppointment
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.min

internal object AppointmentEditPresenterBindEndTime : (MutableAppointment, Date) -> Unit {
	// Duration in seconds from the start date to the picked end date, capped at the maximum allowed
	override fun invoke(appointment: MutableAppointment, date: Date) {
        // Example: start 10:00:00, picked end 11:30:00 gives 5,400,000 ms, so 5400 seconds unless
        // the maximum is lower. Partial seconds are truncated.
        appointment.content.duration = min(
            TimeUnit.MILLISECONDS.toSeconds(
                date.time - appointment.content.startDate.time
            ),
            Appointment.MAXIMUM_APPOINTMENT_DURATION_IN_SECONDS
        )
    }
}
