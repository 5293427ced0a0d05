package com.evmemex.trackedtime

import com.evmemex.uipattern.SearchState

import io.reactivex.functions.BiFunction

/** Keeps the tab and ignores the search state */
object TabOnlyCombiner : BiFunction<TrackedTimeList.Tab, SearchState, TrackedTimeList.Tab> {
    /**
     * The result never depends on searchState, so whatever the search, the same tab comes out.
     */
    override fun apply(tab: TrackedTimeList.Tab, searchState: SearchState): TrackedTimeList.Tab {
        return tab
    }
}
