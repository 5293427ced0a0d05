/*
 * Builds an unsynchronized lazy that fetches a SettingsDao from the DI container for the given
 * owner and tag.
 */
package com.evmemex.surveys

import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.getDI

class PresenterSettingsDaoLazy(private val tag: Any?) : (Any) -> Lazy<SettingsDao> {
    override fun invoke(thisRef: Any): Lazy<SettingsDao> = lazy(LazyThreadSafetyMode.NONE) {
        getDI(thisRef).instanceFromType<SettingsDao>(PresenterSettingsDaoTypeRef().type, tag)
    }
}
