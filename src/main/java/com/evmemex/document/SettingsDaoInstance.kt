/*
 * Builds a lazy SettingsDao fetched by type and tag from thisRef's dependency container.
 */
package com.evmemex.document

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.SettingsDao
import kotlin.LazyThreadSafetyMode

class SettingsDaoInstance(val tag: Any?) {
    /**
     * The container is queried only on the first read of value, without locking.
     */
    operator fun invoke(thisRef: Any): Lazy<SettingsDao> = lazy(LazyThreadSafetyMode.NONE) {
        com.evmemex.di.getDI(thisRef).instanceFromType(object : TypeReference<SettingsDao>() {}.type, tag)
    }
}
