/*
 * Wraps each email with the enabled flag and the transaction captured at construction to form an
 * (enabled, email, transaction) triple; the transaction may be null.
 */
package com.evmemex.payments

import com.evmemex.datastore.TransactionDaoCall
import io.reactivex.functions.Function

class PaypalGlobalTripleMapper(private val enabled: Boolean, private val transaction: TransactionDaoCall?) : Function<String, Triple<Boolean, String?, TransactionDaoCall?>> {
    override fun apply(email: String): Triple<Boolean, String?, TransactionDaoCall?> {
        return Triple(enabled, email, transaction)
    }
}
