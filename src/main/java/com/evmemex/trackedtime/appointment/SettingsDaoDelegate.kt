/*
 * Builds, for an owning object, a Lazy that resolves a SettingsDao through SettingsDaoInstance on
 * first read; LazyThreadSafetyMode.NONE means no locking.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.datastore.model.SettingsDao
import org.koin.core.qualifier.Qualifier

class SettingsDaoDelegate(val tag: Qualifier? = null) :
    (Any) -> Lazy<SettingsDao> {
    override fun invoke(
        thisRef: Any,
    ): Lazy<SettingsDao> =
        lazy(
            LazyThreadSafetyMode.NONE,
            SettingsDaoInstance(thisRef, tag),
        )
}
