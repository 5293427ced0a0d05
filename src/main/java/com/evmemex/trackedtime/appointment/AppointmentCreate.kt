package com.evmemex.trackedtime.appointment

/**
 * Entry point for a new appointment: the edit page opened without an appointment id.
 */
object AppointmentCreate {
    object Controller {
        fun create() = AppointmentEdit.Controller.create(null, false)
    }
}
