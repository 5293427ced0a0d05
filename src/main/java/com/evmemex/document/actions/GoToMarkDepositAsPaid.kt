/*
 * Ignores the trigger half of the pair and sends a bus navigation event that opens the
 * mark-deposit-as-paid screen for the document's _id.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document
import com.evmemex.payments.offline.OfflinePaymentRoutes
import com.evmemex.rx.Bus

internal object GoToMarkDepositAsPaid : (Pair<Unit, Document>) -> Unit {
    override fun invoke(pair: Pair<Unit, Document>) {
        val document = pair.second
        Bus.Navigation.send(Bus.Navigation.Event.GoTo(OfflinePaymentRoutes.getMarkDepositAsPaidController(document._id)))
    }
}
