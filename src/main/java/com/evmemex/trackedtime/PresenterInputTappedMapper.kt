/*
 * Turns a tapped list entry, paired with its index, into an input-tapped tracking action tagged
 * with the tracked-time canvas name.
 */
package com.evmemex.trackedtime

import com.evmemex.datastore.model.InputType
import com.evmemex.datastore.model.TrackedTime
import com.evmemex.tracking.TrackingAction

internal object PresenterInputTappedMapper :
        (Pair<TrackedTime, Int>) -> TrackingAction.InputTapped {

    override fun invoke(p0: Pair<TrackedTime, Int>) =
            p0.let {
                // The index is dropped, and a missing serverId becomes an empty target string.
                val (trackedTime, _) = it
                TrackingAction.InputTapped(
                        target = trackedTime.serverId ?: "",
                        targetMobile = trackedTime._id,
                        canvas = InputType.TRACKED_TIME.trackingName
                )
            }
}
