/*
 * Wraps the appointment's billing client's client in an Optional.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.rx.toOptional

internal val PresenterBindClient = { viewState: AppointmentViewState ->
    viewState.appointment.content.billingClient.client.toOptional()
}
