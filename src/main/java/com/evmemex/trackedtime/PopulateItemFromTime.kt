/*
 * Fills one invoice item from one time entry and the confirmed view state. CreateAndBillDocument
 * passes one to each item it creates, and the fill runs inside the presenter's scope.
 */
package com.evmemex.trackedtime

import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.Time

internal class PopulateItemFromTime(private val owner: CreateAndBillDocument, private val documentId: String, private val viewState: TimeBillToInvoice.ViewState) : Function2<MutableDocument.MutableContent.MutableItem, Time, Unit> {
    override fun invoke(item: MutableDocument.MutableContent.MutableItem, time: Time) {
        with(owner.presenter) {
            item.populateFrom(
            time,
            viewState,
            true
        ) }
    }
}
