/*
 * Builds the key-value DAO by creating a generic Realm base DAO for KeyValue, MutableKeyValue and
 * RealmKeyValue and wrapping it in RealmKeyValueDao. The base DAO uses the RealmHelper from the
 * scope and the unfiltered RealmKeyValueQuery.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.KeyValue
import com.evmemex.datastore.model.KeyValueDao
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.model.MutableKeyValue
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.dao.BaseRealmDaoFunctionBeforeStore
import com.evmemex.datastore.realm.dao.BaseRealmDaoFunctionBeforeCommit
import com.evmemex.datastore.realm.dao.RealmKeyValueDao
import com.evmemex.datastore.realm.entity.RealmKeyValue

import org.koin.core.scope.Scope

internal object KeyValueDaoDefinition : (Scope, AccountHolder) -> KeyValueDao {
    override fun invoke(scope: Scope, accountHolder: AccountHolder): KeyValueDao {
        // RealmKeyValueQuery yields queries over RealmKeyValue, the third type argument here, so
        // the query and the stored entity type line up.
        val baseRealmDao = generateBaseDao<KeyValue, MutableKeyValue, RealmKeyValue>(
            scope.get<RealmHelper>(),
            null,
            RealmKeyValueQuery,
            BaseRealmDaoFunctionBeforeStore,
            BaseRealmDaoFunctionBeforeCommit
        )
        return RealmKeyValueDao(baseRealmDao)
    }
}
