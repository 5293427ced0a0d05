/*
 * Passes view states whose appointment, cast to Time, has a client reference; the cast fails for
 * any appointment that is not a Time.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.datastore.model.Time
import com.evmemex.trackedtime.hasClientReference
import io.reactivex.functions.Predicate

internal object HasClientReferencePredicate : Predicate<AppointmentViewState> {
    override fun test(appointmentViewState: AppointmentViewState): Boolean {
        return (appointmentViewState.appointment as Time).hasClientReference
    }
}
