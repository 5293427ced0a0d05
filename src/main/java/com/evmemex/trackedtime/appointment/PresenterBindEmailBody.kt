/*
 * Pairs -1 with the appointment's email body, built with the flag set to true.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.trackedtime.getEmailBody

internal val PresenterBindEmailBody = { viewState: AppointmentViewState ->
    -1 to viewState.appointment.getEmailBody(true)
}
