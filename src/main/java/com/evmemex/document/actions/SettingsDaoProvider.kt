/*
 * Resolves a SettingsDao by type from the receiver's DI container, using the qualifier tag given
 * at construction.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

class SettingsDaoProvider(private val tag: Qualifier?) : (Any) -> SettingsDao {
    override operator fun invoke(receiver: Any): SettingsDao = receiver.getDI().instanceFromType(SettingsDao::class, tag)
}
