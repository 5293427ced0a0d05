/*
 * Gives each receiver its own lazy SettingsDao, found by type and an optional tag.
 */
package com.evmemex.client

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.getDI

class PresenterSettingsDaoProvider(
    private val tag: Any?,
) : (Any) -> Lazy<SettingsDao> {
    // Resolved from the receiver's injector on first access
    override fun invoke(thisRef: Any): Lazy<SettingsDao> =
        lazy(LazyThreadSafetyMode.NONE) {
            // The anonymous TypeReference subclass keeps the generic type at runtime, and NONE
            // mode does no locking.
            getDI(thisRef).instanceFromType(object : TypeReference<SettingsDao>() {}.type, tag)
        }
}
