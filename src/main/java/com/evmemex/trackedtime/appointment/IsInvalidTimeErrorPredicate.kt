/*
 * Matches only InvalidTimeException, so retry restarts after out-of-range picks and passes every
 * other error on.
 */
package com.evmemex.trackedtime.appointment

import io.reactivex.functions.Predicate

internal object IsInvalidTimeErrorPredicate : Predicate<Throwable> {
    override fun test(throwable: Throwable): Boolean {
        return throwable is AppointmentEdit.InvalidTimeException
    }
}
