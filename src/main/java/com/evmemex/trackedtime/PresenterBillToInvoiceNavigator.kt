/*
 * For each emitted tracked time, sends a navigation event that opens the bill-to-invoice screen
 * for that entry.
 */
package com.evmemex.trackedtime

import com.evmemex.datastore.model.TimeType
import com.evmemex.datastore.model.TrackedTime
import com.evmemex.rx.Bus
import io.reactivex.functions.Consumer

internal object PresenterBillToInvoiceNavigator : Consumer<TrackedTime> {
    override fun accept(trackedTime: TrackedTime) {
        trackedTime.let {
            // The entry is identified by its local _id, with TRACKED_TIME as its time type.
            Bus.Navigation.send(Bus.Navigation.Event.GoTo(TimeBillToInvoice.Controller.create(TimeType.TRACKED_TIME, null, it._id)))
        }
    }
}
