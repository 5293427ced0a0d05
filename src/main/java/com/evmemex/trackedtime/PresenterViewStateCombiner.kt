/*
 * Folds an initial view state and two emptiness values into one view state, keeping all its other
 * fields.
 */
package com.evmemex.trackedtime

import com.evmemex.rx.Optional
import io.reactivex.functions.Function

internal object PresenterViewStateCombiner : Function<Triple<TrackedTimeList.ViewState, Boolean, Optional<Boolean>>, TrackedTimeList.ViewState> {
    override fun apply(it: Triple<TrackedTimeList.ViewState, Boolean, Optional<Boolean>>): TrackedTimeList.ViewState {
        // The Boolean sets originalEmpty, and the Optional, through toNullable, sets empty.
        val (initial, totalEmpty, totalState) = it

        return initial.copy(
            originalEmpty = totalEmpty,
            empty = totalState.toNullable()
        )
    }
}
