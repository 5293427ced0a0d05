/*
 * Handles a tap on a report type. It first tracks a button tap with that type's own tracking
 * identifier, then sends a navigation event.
 */
package com.evmemex.home

import com.evmemex.datastore.model.DocumentSorting
import com.evmemex.document.DocumentList
import com.evmemex.home.ui.ReportType
import com.evmemex.rx.Bus
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter

internal class ReportTypeTapHandler(private val trackingPresenter: TrackingPresenter<*>) : (ReportType) -> Unit {
    override fun invoke(type: ReportType) {
        trackingPresenter.trackAction(TrackingAction.ButtonTapped(type.trackingButtonIdentifier))
        // Every report type opens the same invoice list, sorted by due date. The type only changes
        // which button is tracked.
        Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(
                DocumentList.Controller.createForInvoices(
                    initialSorting = DocumentSorting(DocumentSorting.SortType.DUE_DATE)
                )
            )
        )
    }
}
