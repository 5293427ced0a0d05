/*
 * Joins fetched settings with the enabled flag and transaction call fixed at construction,
 * producing the triple that the toggle filters and pair mappers read from.
 */
package com.evmemex.payments

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.Settings
import io.reactivex.functions.Function
import kotlin.Triple

internal class BankTransfersWithSettings(
        private val enabled: Boolean,
        private val transaction: TransactionDaoCall
): Function<Settings, Triple<Boolean, TransactionDaoCall, Settings>> {

    override fun apply(
            settings: Settings
    ): Triple<Boolean, TransactionDaoCall, Settings> =
            Triple(enabled, transaction, settings)

}
