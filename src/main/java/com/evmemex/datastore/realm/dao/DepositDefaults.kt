/*
 * Resets a deposit to percentage mode with the given default percentage, clears any fixed amount
 * and sets the due date to a new DateTimeZoneLess.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.DateTimeZoneLess
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.MutableDocument

internal class DepositDefaults(private val defaultDepositValue: Double?) : (MutableDocument.MutableContent.MutableDeposit) -> Unit {
    override fun invoke(deposit: MutableDocument.MutableContent.MutableDeposit) {
        deposit.type = Document.Content.Deposit.Type.PERCENTAGE
        // A null default leaves the percentage null.
        deposit.percentage = defaultDepositValue
        deposit.fixedAmount = null
        deposit.dueDate = DateTimeZoneLess()
    }
}
