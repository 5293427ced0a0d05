/*
 * Wraps the enabled flag in a pair with a null transaction for downstream steps that expect a
 * pair.
 */
package com.evmemex.payments

import com.evmemex.datastore.TransactionDaoCall
import io.reactivex.functions.Function

object PaypalSettingsToggleMapper : Function<Boolean, Pair<Boolean, TransactionDaoCall?>> {
    override fun apply(enabled: Boolean): Pair<Boolean, TransactionDaoCall?> = enabled to null
}
