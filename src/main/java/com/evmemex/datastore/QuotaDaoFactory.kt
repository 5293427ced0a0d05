/*
 * Builds the Quota DAO for one account. It resolves the account's RealmHelper from Koin and wraps
 * a generic base DAO, typed over Quota, MutableQuota and RealmQuota, in RealmQuotaDao.
 */
package com.evmemex.datastore

import com.evmemex.datastore.model.MutableQuota
import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.Quota
import com.evmemex.datastore.model.QuotaDao
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.realm.dao.RealmQuotaDao
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.entity.RealmQuota
import org.koin.core.scope.Scope

internal object QuotaDaoFactory : (Scope, AccountHolder) -> QuotaDao {

    /**
     * The declared return type is QuotaDao, so callers see only the interface and not the Realm
     * class.
     */
    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): QuotaDao {
        val realmHelper: RealmHelper = accountScope.get()
        return RealmQuotaDao(
            generateBaseDao<Quota, MutableQuota, RealmQuota>(realmHelper)
        )
    }
}
