/*
 * Builds the store-purchase DAO for one account's scope. It fetches that scope's RealmHelper and
 * hands it to generateBaseDao with StorePurchaseQuery and the two shared BaseRealmDaoAction
 * objects. The base DAO it gets back is wrapped in RealmStorePurchaseDao, which is returned as the
 * StorePurchaseDao interface.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.StorePurchase
import com.evmemex.datastore.model.StorePurchaseDao
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.model.MutableStorePurchase
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.dao.BaseRealmDaoAction2
import com.evmemex.datastore.realm.dao.BaseRealmDaoAction3
import com.evmemex.datastore.realm.dao.RealmStorePurchaseDao
import com.evmemex.datastore.realm.entity.RealmStorePurchase
import org.koin.core.scope.Scope

internal object StorePurchaseDaoFactory : (Scope, AccountHolder) -> StorePurchaseDao {

    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): StorePurchaseDao {
        return accountScope.get<RealmHelper>().let {
            // StorePurchase, MutableStorePurchase and RealmStorePurchase are the three types this
            // DAO converts between.
            generateBaseDao<StorePurchase, MutableStorePurchase, RealmStorePurchase>(
                it,
                null,
                StorePurchaseQuery,
                BaseRealmDaoAction2,
                BaseRealmDaoAction3
            )
        }.let {
            RealmStorePurchaseDao(it)
        }
    }

}
