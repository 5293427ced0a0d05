/*
 * Builds the account-scoped PaymentsRevenueDao by wrapping a base Realm DAO over
 * RealmPaymentsRevenue in RealmPaymentsRevenueDao. Only the first generateBaseDao argument comes
 * from the Koin scope.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.PaymentsRevenue
import com.evmemex.datastore.model.PaymentsRevenueDao
import com.evmemex.datastore.model.MutablePaymentsRevenue
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.dao.BaseRealmDaoDefaultBeforeStore
import com.evmemex.datastore.realm.dao.BaseRealmDaoDefaultBeforeCommit
import com.evmemex.datastore.realm.dao.RealmPaymentsRevenueDao
import com.evmemex.datastore.realm.entity.RealmPaymentsRevenue
import org.koin.core.scope.Scope

/**
 * getDocumentType is null, and beforeStoreAction is BaseRealmDaoDefaultBeforeStore rather than the document
 * store hook the document factories use.
 */
internal object PaymentsRevenueDaoFactory : (Scope, AccountHolder) -> PaymentsRevenueDao {
    /**
     * Arguments reach generateBaseDao by position, so their order must follow its parameter list.
     * Unlike the document factories, this one also passes a before-commit hook and needs no other
     * DAOs.
     */
    override fun invoke(accountScope: Scope, account: AccountHolder): PaymentsRevenueDao =
        RealmPaymentsRevenueDao(
            dao = generateBaseDao<PaymentsRevenue, MutablePaymentsRevenue, RealmPaymentsRevenue>(
                accountScope.get(),
                null,
                PaymentsRevenueQueryCreator,
                BaseRealmDaoDefaultBeforeStore,
                BaseRealmDaoDefaultBeforeCommit
            )
        )
}
