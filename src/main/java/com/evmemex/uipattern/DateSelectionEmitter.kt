/*
 * Takes a selection given as UTC epoch milliseconds, wraps it in a Date, passes it through
 * utcToLocalDate and emits the result.
 */
package com.evmemex.uipattern

import com.evmemex.utcToLocalDate
import io.reactivex.ObservableEmitter
import java.util.Date

private class DateSelectionEmitter(
        private val emitter: ObservableEmitter<Date>
) : Function1<Long, Unit> {
    override fun invoke(dateInUtcMillis: Long) {
        emitter.onNext(
                Date(dateInUtcMillis).utcToLocalDate()
        )
    }
}

internal fun dateSelectionHandler(emitter: ObservableEmitter<Date>): (Long) -> Unit = DateSelectionEmitter(emitter)
