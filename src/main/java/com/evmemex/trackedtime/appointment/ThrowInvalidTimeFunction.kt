package com.evmemex.trackedtime.appointment

import io.reactivex.functions.Function

/**
 * Turns any emission from the error dialog into InvalidTimeException so the picker chain retries.
 */
internal object ThrowInvalidTimeFunction : Function<Unit, Nothing> {
    override fun apply(v: Unit): Nothing {
        // We really only care about the throw
        throw AppointmentEdit.InvalidTimeException()
    }
}
