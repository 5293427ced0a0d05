/*
 * Builds the product DAO from a generic Realm base DAO over Product, MutableProduct and
 * RealmProduct, queried through RealmProductQuery. It then wraps that DAO in RealmProductDao
 * together with a SettingsDao resolved from the same scope.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.Product
import com.evmemex.datastore.model.ProductDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.model.MutableProduct
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.dao.BaseRealmDaoFunctionBeforeCommit
import com.evmemex.datastore.realm.dao.RealmProductDao
import com.evmemex.datastore.realm.entity.RealmProduct

import org.koin.core.scope.Scope

internal object ProductDaoDefinition : (Scope, AccountHolder) -> ProductDao {
    override fun invoke(scope: Scope, accountHolder: AccountHolder): ProductDao {
        // Products pass RealmProductDao.beforeStoreAction() in the slot where the tax, settings
        // and key-value definitions pass BaseRealmDaoFunctionBeforeStore.
        val dao = generateBaseDao<Product, MutableProduct, RealmProduct>(
            scope.get<RealmHelper>(),
            null,
            RealmProductQuery,
            RealmProductDao.beforeStoreAction(),
            BaseRealmDaoFunctionBeforeCommit
        )

        // Koin's get fails if no SettingsDao is defined in this scope, so creating the product DAO
        // depends on the settings DAO being available.
        return RealmProductDao(dao, scope.get<SettingsDao>())
    }
}
