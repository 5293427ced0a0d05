/*
 * Drops the Settings from a toggle request triple and keeps the flag and transaction as a pair, so
 * (true, t, s) becomes (true, t).
 */
package com.evmemex.payments

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.Settings
import io.reactivex.functions.Function

object CardsToggleOnGloballyMapper :
        Function<Triple<Boolean, TransactionDaoCall?, Settings>, Pair<Boolean, TransactionDaoCall?>> {
    override fun apply(toggleRequest: Triple<Boolean, TransactionDaoCall?, Settings>): Pair<Boolean, TransactionDaoCall?> =
            toggleRequest.first to toggleRequest.second
}
