package com.evmemex.document

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.getDI

// Lazily resolves the SettingsDao from the DI container of the owning object.
class SettingsDaoDelegate(private val tag: Any?) : (Any) -> Lazy<SettingsDao> {
    /**
     * NONE skips locking, so concurrent first reads could resolve the DAO more than once.
     */
    override fun invoke(thisRef: Any): Lazy<SettingsDao> =
        lazy(LazyThreadSafetyMode.NONE) {
            // The anonymous TypeReference keeps the full type, and tag selects among tagged
            // bindings.
            getDI(thisRef).instanceFromType(object : TypeReference<SettingsDao>() {}.type, tag) as SettingsDao
        }
}
