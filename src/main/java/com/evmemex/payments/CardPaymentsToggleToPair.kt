/*
 * Turns a toggle flag into a pair with no transaction, so true becomes (true, null).
 */
package com.evmemex.payments

import com.evmemex.datastore.TransactionDaoCall
import io.reactivex.functions.Function

object CardPaymentsToggleToPair : Function<Boolean, Pair<Boolean, TransactionDaoCall?>> {
    override fun apply(enabled: Boolean) = enabled to null as TransactionDaoCall?
}
