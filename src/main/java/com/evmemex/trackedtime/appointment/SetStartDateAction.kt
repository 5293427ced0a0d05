/*
 * Overwrites the appointment's start date with the given date and leaves the duration as it is.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.datastore.model.MutableAppointment
import java.util.Date

internal object SetStartDateAction : Function2<MutableAppointment, Date, Unit> {
    override fun invoke(appointment: MutableAppointment, date: Date) {
        appointment.content.startDate = date
    }
}
