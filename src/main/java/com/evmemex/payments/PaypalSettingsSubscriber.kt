/*
 * Starts each received transaction call through asyncSubscribe, and whatever that call returns is
 * discarded.
 */
package com.evmemex.payments

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.asyncSubscribe
import io.reactivex.functions.Consumer

object PaypalSettingsSubscriber : Consumer<TransactionDaoCall> {
    override fun accept(call: TransactionDaoCall) {
        call.asyncSubscribe()
    }
}
