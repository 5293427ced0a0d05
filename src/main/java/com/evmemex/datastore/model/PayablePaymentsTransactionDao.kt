/*
 * Declares data access for payment transactions, typed by the read-only and mutable transaction
 * pair, able to produce an ephemeral variant, and offering a transactionId existence query.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.Dao
import com.evmemex.datastore.EphemeralDao
import com.evmemex.datastore.EphemeralDaoGenerator
import com.evmemex.datastore.QueryDaoCall

interface PayablePaymentsTransactionDao : EphemeralDaoGenerator<EphemeralPayablePaymentsTransactionDao>, EphemeralDao, Dao<Payable.Payments.Transaction, MutablePayable.MutablePayments.MutableTransaction> {
    fun exists(transactionId: String): QueryDaoCall<Boolean>
}
