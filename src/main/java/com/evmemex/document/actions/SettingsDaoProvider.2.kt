/*
 * Resolves the SettingsDao bound under the stored qualifier via the receiver's getDI container and
 * returns it as Any.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

internal class SettingsDaoProvider(private val tag: Qualifier) : (Any) -> Any {
    override operator fun invoke(receiver: Any): Any {
        return receiver.getDI().instanceFromType(SettingsDao::class, tag)
    }
}
