/*
 * Attaches the loaded Settings to the flag and transaction fixed at construction, building the
 * toggle request triple that the payment filters and mappers test and reshape.
 */
package com.evmemex.payments

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.Settings
import io.reactivex.functions.Function

class PaypalToggleTriple(private val enabled: Boolean,
                            private val transaction: TransactionDaoCall?) :
        Function<Settings, Triple<Boolean, TransactionDaoCall?, Settings>> {
    override fun apply(settings: Settings) = Triple(enabled, transaction, settings)
}
