/*
 * Behaves exactly like SetStartDateAction: replaces the start date and leaves the duration
 * untouched.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.datastore.model.MutableAppointment
import java.util.Date

internal object SetStartDateCopyAction : Function2<MutableAppointment, Date, Unit> {
    override fun invoke(appointment: MutableAppointment, date: Date) {
        appointment.content.startDate = date
    }
}
