/*
 * Turns deposit use on or off for the payment method of one given type in a document's settings.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.secondary.PaymentType

internal class ChangeDepositPaymentMethod(private val enabled: Boolean, private val paymentType: PaymentType) : (MutableDocument) -> Unit {
    override fun invoke(document: MutableDocument) {
        val pmIndex = document.content.settings.paymentMethods.indexOfFirst { pm -> pm.type == paymentType }
        // If no method has that type, the document stays unchanged; if several do, only the first
        // is updated.
        if (pmIndex == -1) return

        document.content.settings.paymentMethods[pmIndex].enabledInDeposit = enabled
    }
}
