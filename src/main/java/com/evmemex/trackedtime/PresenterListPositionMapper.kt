/*
 * Drops the tracked time from an entry pair and returns a putter that writes the pair's index as
 * the list position.
 */
package com.evmemex.trackedtime

import com.evmemex.datastore.model.TrackedTime

internal object PresenterListPositionMapper :
        (Pair<TrackedTime, Int>) -> (MutableMap<String, Any?>) -> Unit {
    override fun invoke(entry: Pair<TrackedTime, Int>) =
            entry.let {
                val (_, index) = it
                PresenterListPositionPutter(
                        listPosition = index
                )
            }
}
