/*
 * Wraps the shown appointment as the single entity in a deletion request, with the flag passed as
 * false.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.uipattern.EntitiesToBeDeleted
import com.evmemex.uipattern.EntityToBeDeleted

internal val PresenterBindDelete = { viewState: AppointmentViewState ->
    EntitiesToBeDeleted(false, EntityToBeDeleted(viewState.appointment))
}
