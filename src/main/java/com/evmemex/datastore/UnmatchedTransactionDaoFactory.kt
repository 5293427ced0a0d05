/*
 * Builds the unmatched-transaction DAO for one account's scope. Unlike the other DAO factories
 * here, it replaces BaseRealmDaoAction2 with an action built by
 * RealmUnmatchedTransactionDao.beforeStoreAction from the scope's ClientDao. Both a RealmHelper
 * and a ClientDao must therefore be resolvable in the scope, and the resulting base DAO is wrapped
 * in RealmUnmatchedTransactionDao.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.UnmatchedTransaction
import com.evmemex.datastore.model.UnmatchedTransactionDao
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.model.MutableUnmatchedTransaction
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.dao.BaseRealmDaoAction3
import com.evmemex.datastore.realm.dao.RealmUnmatchedTransactionDao
import com.evmemex.datastore.realm.entity.RealmUnmatchedTransaction
import org.koin.core.scope.Scope

internal object UnmatchedTransactionDaoFactory : (Scope, AccountHolder) -> UnmatchedTransactionDao {

    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): UnmatchedTransactionDao {
        return generateBaseDao<UnmatchedTransaction, MutableUnmatchedTransaction, RealmUnmatchedTransaction>(
            accountScope.get<RealmHelper>(),
            null,
            UnmatchedTransactionQuery,
            RealmUnmatchedTransactionDao.beforeStoreAction(accountScope.get<ClientDao>()),
            BaseRealmDaoAction3
        ).let {
            RealmUnmatchedTransactionDao(it)
        }
    }

}
