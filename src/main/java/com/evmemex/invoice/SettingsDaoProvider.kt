/*
 * Gives an owner a lazy SettingsDao, resolved without synchronization on first access from the
 * owner's DI container by type and tag, then cast.
 */
package com.evmemex.invoice

import com.evmemex.di.getDI
import com.evmemex.datastore.model.SettingsDao

class SettingsDaoProvider
constructor(private val tag: Any?) : (Any) -> Lazy<SettingsDao> {
    override fun invoke(thisRef: Any): Lazy<SettingsDao> {
        return lazy(LazyThreadSafetyMode.NONE) {
            thisRef.getDI().instanceFromType(SettingsDaoTypeReference().type, tag) as SettingsDao
        }
    }
}
