package com.evmemex.payments

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.Settings
import io.reactivex.functions.Function

object CardsToggleOnGloballyMapper :
        Function<Triple<Boolean, TransactionDaoCall?, Settings>, Pair<Boolean, TransactionDaoCall?>> {
    /**
     * Drops the Settings, keeping the toggle value and any pending transaction.
     */
    override fun apply(it: Triple<Boolean, TransactionDaoCall?, Settings>): Pair<Boolean, TransactionDaoCall?> =
            it.first to it.second
}
