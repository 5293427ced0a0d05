/*
 * Wraps a tel URI of the contact's phone, using an empty string when the contact or phone is null.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.deeplink.toTelUri
import com.evmemex.rx.toOptional

internal val PresenterBindCallLink = { viewState: AppointmentViewState ->
    (viewState.appointment.content.contact?.phone ?: "").toTelUri().toOptional()
}
