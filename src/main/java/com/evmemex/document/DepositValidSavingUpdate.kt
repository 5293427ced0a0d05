/*
 * Writes the edit view state's deposit settings into a mutable deposit before saving, as a
 * function applied to that deposit.
 */
package com.evmemex.document

import com.evmemex.datastore.model.MutableDocument.MutableContent.MutableDeposit
import com.evmemex.datastore.model.isFixedAmount
import com.evmemex.datastore.model.isPercentage

internal class DepositValidSavingUpdate(
        private val viewState: EditDocumentPaymentRequest.ViewState) : (MutableDeposit) -> Unit {

    override fun invoke(deposit: MutableDeposit): Unit =
        with(deposit) {
            type = viewState.deposit.requestType
            // Only the value that matches the type is kept, and the other is set to null.
            percentage = if (type.isPercentage) viewState.deposit.percentage else null
            fixedAmount = if (type.isFixedAmount) viewState.deposit.amount else null
            dueDate = viewState.dueDate
        }
}
