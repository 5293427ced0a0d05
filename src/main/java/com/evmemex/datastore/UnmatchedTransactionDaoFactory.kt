package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.UnmatchedTransaction
import com.evmemex.datastore.model.UnmatchedTransactionDao
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.realm.dao.BaseRealmDao
import com.evmemex.datastore.realm.dao.BaseRealmDaoAction3
import com.evmemex.datastore.realm.dao.RealmUnmatchedTransactionDao
import com.evmemex.datastore.realm.entity.RealmUnmatchedTransaction
import org.koin.core.scope.Scope

internal object UnmatchedTransactionDaoFactory : (Scope, AccountHolder) -> UnmatchedTransactionDao {

    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): UnmatchedTransactionDao {
        // Unlike the other factories, the load step comes from
        // RealmUnmatchedTransactionDao.beforeStoreAction. It uses a ClientDao taken from this
        // account scope, so ClientDao must be resolvable there whenever this DAO is built.
        return BaseRealmDao(
            realmHelper = accountScope.get<RealmHelper>(),
            domainClass = UnmatchedTransaction::class.java,
            entityClass = RealmUnmatchedTransaction::class.java,
            beforeStoreAction = null,
            queryBuilder = UnmatchedTransactionQuery,
            loadAction = RealmUnmatchedTransactionDao.beforeStoreAction(accountScope.get<ClientDao>()),
            beforeDeleteAction = BaseRealmDaoAction3
        ).let {
            // Callers see only UnmatchedTransactionDao.
            RealmUnmatchedTransactionDao(it)
        }
    }

}
