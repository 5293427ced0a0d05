/*
 * Exact negation of HasClientReferencePredicate: passes view states whose appointment, cast to
 * Time, lacks a client reference, failing on non-Time appointments.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.datastore.model.Time
import com.evmemex.trackedtime.hasClientReference
import io.reactivex.functions.Predicate

internal object NoClientReferencePredicate : Predicate<AppointmentViewState> {
    override fun test(appointmentViewState: AppointmentViewState): Boolean {
        return !(appointmentViewState.appointment as Time).hasClientReference
    }
}
