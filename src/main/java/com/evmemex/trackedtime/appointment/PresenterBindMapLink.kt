/*
 * Prefers a geo URI built from the contact's coordinates, labelled with the address. Without
 * coordinates it uses the address alone, and with neither it wraps null.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.deeplink.toGeoUri
import com.evmemex.rx.toOptional

internal val PresenterBindMapLink = { viewState: AppointmentViewState ->
    (viewState.appointment.content.contact?.addressData?.position?.coordinates?.let {
        it.toGeoUri(viewState.appointment.content.contact?.address)
    } ?: viewState.appointment.content.contact?.address?.let {
        it.toGeoUri()
    }).toOptional()
}
