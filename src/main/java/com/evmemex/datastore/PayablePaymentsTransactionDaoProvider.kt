/*
 * Creates the DAO for payment transactions nested under payables. It wraps a generic base DAO,
 * built from the account's Realm helper, in RealmPayablePaymentsTransactionDao.
 */
package com.evmemex.datastore

import com.evmemex.datastore.model.MutablePayable
import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.Payable
import com.evmemex.datastore.model.PayablePaymentsTransactionDao
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.realm.dao.RealmPayablePaymentsTransactionDao
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction

import org.koin.core.scope.Scope

internal object PayablePaymentsTransactionDaoProvider : Function2<Scope, AccountHolder, PayablePaymentsTransactionDao> {
    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): PayablePaymentsTransactionDao {
        val helper = accountScope.get<RealmHelper>()
        // Unlike the document DAOs, this base DAO gets no query creator or pre-store hook, and
        // RealmPayablePaymentsTransactionDao takes no other collaborators from the scope.
        return RealmPayablePaymentsTransactionDao(
            generateBaseDao<Payable.Payments.Transaction, MutablePayable.MutablePayments.MutableTransaction, RealmDocumentPaymentsTransaction>(helper)
        )
    }
}
