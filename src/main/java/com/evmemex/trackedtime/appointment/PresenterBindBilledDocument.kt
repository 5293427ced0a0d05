/*
 * Wraps the view state's billed document object in an Optional.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.rx.toOptional

internal val PresenterBindBilledDocument = { viewState: AppointmentViewState ->
    viewState.billedDocumentObject.toOptional()
}
