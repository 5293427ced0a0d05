/*
 * Opens the document picker with the appointment's billing name and the server ids of documents
 * that are already linked.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.rx.Bus
import com.evmemex.search.DocumentPickerPage
import com.evmemex.trackedtime.billingName
import io.reactivex.functions.Consumer
import java.util.LinkedHashSet

internal object AppointmentEditPresenterBindLinkDocuments : Consumer<AppointmentViewState> {
	override fun accept(state: AppointmentViewState) {
        // Linked documents without a server id are skipped, and the LinkedHashSet keeps their
        // order while dropping duplicate ids.
        Bus.Navigation.send(Bus.Navigation.Event.GoTo(
            DocumentPickerPage.Controller.create(
                state.appointment.billingName().toString(),
                state.linkedDocuments.keys.mapNotNullTo(LinkedHashSet()) { it.referencedServerId }),
            299))
    }
}
