/*
 * For each tapped entry, sends a navigation event that opens the detail screen for that tracked
 * time.
 */
package com.evmemex.trackedtime

import com.evmemex.datastore.model.TrackedTime
import com.evmemex.rx.Bus
import com.evmemex.trackedtime.detail.TrackedTimeDetail
import io.reactivex.functions.Consumer

internal object PresenterTrackedTimeDetailNavigator : Consumer<Pair<TrackedTime, Int>> {
    override fun accept(entry: Pair<TrackedTime, Int>) {
        entry.let {
            // The index is ignored, and the screen gets the local _id.
            val (trackedTime, _) = it
            Bus.Navigation.send(Bus.Navigation.Event.GoTo(TrackedTimeDetail.Controller.create(trackedTime._id)))
        }
    }
}
