/*
 * Ignores its Unit input and returns the toggle and transaction given at construction, so a step
 * that only signals completion can continue with that pair.
 */
package com.evmemex.payments

import com.evmemex.datastore.TransactionDaoCall
import io.reactivex.functions.Function
import kotlin.Pair
import kotlin.Unit

internal class BankTransfersWithToggle(
        private val toggle: Boolean,
        private val transaction: TransactionDaoCall
): Function<Unit, Pair<Boolean, TransactionDaoCall>> {

    override fun apply(
            result: Unit
    ): Pair<Boolean, TransactionDaoCall> = toggle to transaction

}
