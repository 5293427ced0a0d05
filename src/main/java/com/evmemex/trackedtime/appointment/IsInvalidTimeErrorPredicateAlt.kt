/*
 * Same test as IsInvalidTimeErrorPredicate, paired with ThrowInvalidTimeFunctionAlt in the
 * end-time-only picker's retry.
 */
package com.evmemex.trackedtime.appointment

import io.reactivex.functions.Predicate

internal object IsInvalidTimeErrorPredicateAlt : Predicate<Throwable> {
    override fun test(error: Throwable): Boolean {
        return error is AppointmentEdit.InvalidTimeException
    }
}
