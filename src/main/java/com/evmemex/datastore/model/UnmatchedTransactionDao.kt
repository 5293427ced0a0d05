/*
 * Declares data access for unmatched transactions, adding queries that list them all and sum their
 * totals for one currency.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.Dao
import com.evmemex.datastore.QueryDaoCall
import java.util.Currency

interface UnmatchedTransactionDao: Dao<UnmatchedTransaction, MutableUnmatchedTransaction> {
    fun allUnmatched(): QueryDaoCall<List<UnmatchedTransaction>>
    fun sumTotalUnmatched(currency: Currency): QueryDaoCall<Long>
}
