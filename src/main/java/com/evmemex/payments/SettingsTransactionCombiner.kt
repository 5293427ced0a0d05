/*
 * Merges the settings transaction with the one given at construction; when none was given, or when
 * combineWith returns null, the settings transaction passes through unchanged.
 */
package com.evmemex.payments

import com.evmemex.datastore.TransactionDaoCall
import io.reactivex.functions.Function

class SettingsTransactionCombiner(private val transaction: TransactionDaoCall?) : Function<TransactionDaoCall, TransactionDaoCall> {
    override fun apply(settingsTransaction: TransactionDaoCall): TransactionDaoCall = when(transaction) {
        null -> settingsTransaction
        else -> settingsTransaction.combineWith(transaction) ?: settingsTransaction
    }
}
