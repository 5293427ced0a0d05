/*
 * Extracts the transaction call, which is the second element, from an (enabled, transaction,
 * settings) toggle request and drops the flag and the settings.
 */
package com.evmemex.payments

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.Settings
import io.reactivex.functions.Function

object PaypalToggleOtherSelector : Function<Triple<Boolean, TransactionDaoCall, Settings>, TransactionDaoCall> {
    override fun apply(toggleRequest: Triple<Boolean, TransactionDaoCall, Settings>): TransactionDaoCall = toggleRequest.second
}
