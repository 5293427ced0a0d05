/*
 * Serves payment transaction documents from Realm, passing generic dao work to the supplied
 * RealmDaoUtils and adding an ephemeral view and an existence check. The ephemeral view is a
 * second instance of this class built over the in-memory realm, so its queries hit that realm and
 * not the persistent one.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.EphemeralPayablePaymentsTransactionDao
import com.evmemex.datastore.model.MutablePayable
import com.evmemex.datastore.model.Payable
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction
import com.evmemex.datastore.realm.equalTo

internal open class RealmPayablePaymentsTransactionDao(
    private val realmDaoUtils: RealmDaoUtils<Payable.Payments.Transaction, MutablePayable.MutablePayments.MutableTransaction, RealmDocumentPaymentsTransaction>
) : RealmDaoUtils<Payable.Payments.Transaction, MutablePayable.MutablePayments.MutableTransaction, RealmDocumentPaymentsTransaction>
by realmDaoUtils,
    EphemeralPayablePaymentsTransactionDao {


    // Uses the in-memory realm when there is one, otherwise this dao itself.
    private val ephemeralDao: EphemeralPayablePaymentsTransactionDao by lazy {
        realmHelper.inMemoryVersion?.let {
            // The inner dao takes this instance as a constructor argument, its base query matches
            // every transaction entity, and its two last lambdas do nothing.
            RealmPayablePaymentsTransactionDao(
                BaseRealmDao(
                    it,
                    Payable.Payments.Transaction::class.java,
                    RealmDocumentPaymentsTransaction::class.java,
                    this,
                    { realm -> realm.where(RealmDocumentPaymentsTransaction::class.java) },
                    { },
                    { }
                )
            )
        } ?: this
    }

    /**
     * The lazy delegate builds the ephemeral dao once, on the first call, and returns that same
     * instance afterwards.
     */
    open override fun ephemeral(): EphemeralPayablePaymentsTransactionDao = ephemeralDao

    /**
     * Counts entities whose _id equals transactionId, in a transaction opened through realmHelper:
     * a count of 1 gives true and 0 gives false.
     */
    override fun exists(transactionId: String): QueryDaoCall<Boolean> = RealmDaoCall.forTransactionWithResult(realmHelper) {
        where(entityClass).equalTo(RealmDocumentPaymentsTransaction::_id, value = transactionId).count() > 0
    }
}
