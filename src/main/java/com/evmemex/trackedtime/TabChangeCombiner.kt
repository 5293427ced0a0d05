package com.evmemex.trackedtime

import io.reactivex.functions.BiFunction

/**
 * Marks the current [TrackedTimeList.ViewState] as tab-changed when its tab differs
 * from the previous one.
 */
object TabChangeCombiner : BiFunction<TrackedTimeList.ViewState, TrackedTimeList.ViewState, TrackedTimeList.ViewState> {
    override fun apply(
        previousViewState: TrackedTimeList.ViewState,
        currentViewState: TrackedTimeList.ViewState
    ): TrackedTimeList.ViewState {
        // The flag is recomputed for each pair, so a true from the previous state never carries
        // over.
        return currentViewState.copy(tabChanged = previousViewState.tab != currentViewState.tab)
    }
}
