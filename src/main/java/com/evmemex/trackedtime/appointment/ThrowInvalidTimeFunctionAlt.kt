package com.evmemex.trackedtime.appointment

import io.reactivex.functions.Function

/**
 * Same as ThrowInvalidTimeFunction; EndTimePickerFunction uses it to force a retry after the
 * dialog.
 */
internal object ThrowInvalidTimeFunctionAlt : Function<Unit, Nothing> {
    override fun apply(v: Unit): Nothing {
        // We really only care about the throw
        throw AppointmentEdit.InvalidTimeException()
    }
}
