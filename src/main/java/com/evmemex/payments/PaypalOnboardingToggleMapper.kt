/*
 * Turns an enabled flag into an (enabled, null) pair, so the toggle carries no transaction.
 */
package com.evmemex.payments

import com.evmemex.datastore.TransactionDaoCall
import io.reactivex.functions.Function

object PaypalOnboardingToggleMapper : Function<Boolean, Pair<Boolean, TransactionDaoCall?>> {
    override fun apply(enabled: Boolean): Pair<Boolean, TransactionDaoCall?> = enabled to null
}
