/*
 * Maps any transaction call to Unit, dropping the value so that only the signal remains.
 */
package com.evmemex.payments

import com.evmemex.datastore.TransactionDaoCall
import io.reactivex.functions.Function

object PaypalOnboardingDiscard : Function<TransactionDaoCall, Unit> {
    override fun apply(t: TransactionDaoCall) = Unit
}
