/*
 * Returns a copy of the held total state with each emitted Long as its total.
 */
package com.evmemex.trackedtime

import io.reactivex.functions.Function

internal class PresenterTotalStateUpdater(private val totalState: TrackedTimeList.TotalState) : Function<Long, TrackedTimeList.TotalState> {
    override fun apply(t: Long) =
        totalState.copy(total = t)
}
