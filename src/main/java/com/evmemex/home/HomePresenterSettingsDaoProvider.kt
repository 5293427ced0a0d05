/*
 * Maps any scope object to the SettingsDao that its DI container returns for this Koin qualifier.
 */
package com.evmemex.home

import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

internal class HomePresenterSettingsDaoProvider(
    private val tag: Qualifier
) : (Any) -> SettingsDao {
    override operator fun invoke(scope: Any): SettingsDao =
        scope.getDI().instanceFromType(SettingsDao::class, tag)
}
