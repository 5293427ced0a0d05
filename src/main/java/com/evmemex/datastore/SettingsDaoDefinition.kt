/*
 * Builds the settings DAO in two steps. It first creates a generic Realm base DAO over Settings,
 * MutableSettings and RealmSettings. It then resolves seven further dependencies from the same
 * Koin scope and hands them, with the base DAO, to RealmSettingsDao.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.FileDao
import com.evmemex.datastore.model.KeyValueDao
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.TaskItemDao
import com.evmemex.datastore.model.TaxDao
import com.evmemex.datastore.model.TaxRateDao
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.model.MutableSettings
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.dao.BaseRealmDaoFunctionBeforeStore
import com.evmemex.datastore.realm.dao.BaseRealmDaoFunctionBeforeCommit
import com.evmemex.datastore.realm.dao.RealmSettingsDao
import com.evmemex.datastore.realm.entity.RealmSettings

import org.koin.core.scope.Scope

internal object SettingsDaoDefinition : (Scope, AccountHolder) -> SettingsDao {
    override fun invoke(scope: Scope, accountHolder: AccountHolder): SettingsDao {
        // Uses the same generic BaseRealmDaoFunctionBeforeStore and BaseRealmDaoFunctionBeforeCommit steps as taxes.
        val baseRealmDao = generateBaseDao<Settings, MutableSettings, RealmSettings>(
            scope.get<RealmHelper>(),
            null,
            RealmSettingsQuery,
            BaseRealmDaoFunctionBeforeStore,
            BaseRealmDaoFunctionBeforeCommit
        )
        // Koin's get fails if a requested type has no definition in this scope, so every one of
        // these seven must be resolvable before settings can be built.
        val preferenceDao = scope.get<PreferenceDao>()
        val taskItemDao = scope.get<TaskItemDao>()
        val yabacus = scope.get<Yabacus>()
        val taxDao = scope.get<TaxDao>()
        val taxRateDao = scope.get<TaxRateDao>()
        val keyValueDao = scope.get<KeyValueDao>()
        val fileDao = scope.get<FileDao>()
        // Arguments are positional. The base DAO comes first, then the tax, tax-rate, key-value,
        // preference, task-item and file DAOs, with Yabacus last. This order differs from the
        // order in which they are fetched above.
        return RealmSettingsDao(
            baseRealmDao,
            taxDao,
            taxRateDao,
            keyValueDao,
            preferenceDao,
            taskItemDao,
            fileDao,
            yabacus
        )
    }
}
