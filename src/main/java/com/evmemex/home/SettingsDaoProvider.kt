/*
 * Resolves a SettingsDao from DI by type and the qualifier given at construction, whatever value
 * it is invoked with.
 */
package com.evmemex.home

import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.DI
import org.koin.core.qualifier.Qualifier

class SettingsDaoProvider(private val tag: Qualifier?) : (Any) -> SettingsDao? {
    override fun invoke(provider: Any) = DI.instanceFromType<SettingsDao>(tag)
}
