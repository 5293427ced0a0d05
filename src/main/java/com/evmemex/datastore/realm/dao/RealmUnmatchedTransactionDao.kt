/*
 * Reads unmatched transactions from Realm and totals their unmatched amounts for one currency.
 * Results come back as QueryDaoCall objects that callers run, for example with sync(). The
 * companion supplies a hook that fills in a missing client before a transaction is stored.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.MutableUnmatchedTransaction
import com.evmemex.datastore.model.UnmatchedTransaction
import com.evmemex.datastore.model.UnmatchedTransactionDao
import com.evmemex.datastore.realm.equalTo
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmUnmatchedTransaction
import timber.log.Timber
import java.util.Currency

/**
 * Implements RealmDaoUtils by delegation, so realmHelper and createQuery() used below come from
 * realmDaoUtils.
 */
class RealmUnmatchedTransactionDao(
    private val realmDaoUtils: RealmDaoUtils<UnmatchedTransaction,
        MutableUnmatchedTransaction,
        RealmUnmatchedTransaction>) : UnmatchedTransactionDao, RealmDaoUtils<UnmatchedTransaction,
        MutableUnmatchedTransaction,
        RealmUnmatchedTransaction> by realmDaoUtils {

    override fun allUnmatched(): QueryDaoCall<List<UnmatchedTransaction>>
            = RealmDaoCall.forQueryAll(realmHelper, this) { this }

    override fun sumTotalUnmatched(currency: Currency): QueryDaoCall<Long> =
            RealmDaoCall.forTransactionWithResult(realmHelper) {
                // Loads every row in the currency and sums the amounts in memory, so no matches
                // gives 0.
                createQuery()
                        .equalTo(RealmUnmatchedTransaction::currency, value = currency)
                        .findAll()
                        .map(RealmUnmatchedTransaction::unmatchedAmount)
                        .sum()
            }

    companion object {
        fun beforeStoreAction(clientDao: ClientDao):
                (MutableUnmatchedTransaction) -> Unit = { transaction ->
            // Add in the client that this transaction belongs to.
            if (transaction.client == null) {
                Timber.d("Assigning client ${transaction.clientId} to transaction ${transaction.transactionGuid}")
                // sync() blocks until the lookup finishes, so the client is set before the hook
                // returns.
                transaction.client = clientDao.getByServerKey(transaction.clientId).sync().result
            }
        }
    }
}
