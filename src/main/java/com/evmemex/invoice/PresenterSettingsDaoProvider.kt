/*
 * Builds, for a given owner object, a lazy SettingsDao looked up from that owner's DI container by
 * the stored tag.
 */
package com.evmemex.invoice

import com.github.salomonbrys.kodein.TypeToken
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.getDI

class PresenterSettingsDaoProvider(
    private val tag: Any?

) : (Any) -> Lazy<SettingsDao> {

    override fun invoke(thisRef: Any): Lazy<SettingsDao> {
        return lazy(LazyThreadSafetyMode.NONE) {
            // The anonymous TypeToken subclass keeps the generic SettingsDao type at runtime, so
            // it can be passed to the lookup as a Type.
            thisRef.getDI().instanceFromType(object : TypeToken<SettingsDao>() {}.type, tag)
        }
    }

}
