/*
 * Drops the settings from a toggle request triple and keeps the enabled flag and transaction call
 * as a pair for later steps.
 */
package com.evmemex.payments

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.Settings
import io.reactivex.functions.Function
import kotlin.Pair
import kotlin.Triple

internal object BankTransfersPairMapper
    : Function<Triple<Boolean, TransactionDaoCall, Settings>, Pair<Boolean, TransactionDaoCall>> {

    override fun apply(
            toggleRequest: Triple<Boolean, TransactionDaoCall, Settings>
    ): Pair<Boolean, TransactionDaoCall> {
        // The underscore skips the Settings component, so (true, dao, s) becomes (true, dao).
        val (enabled, transactionDao, _) = toggleRequest
        return enabled to transactionDao
    }

}
