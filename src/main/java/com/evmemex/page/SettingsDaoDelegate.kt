/*
 * Yields a Lazy SettingsDao per owner: the first access looks up the tag-bound SettingsDao in the
 * owner's getDI container, and later reads reuse it without synchronization.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.getDI

class SettingsDaoDelegate(
    private val tag: Any?
) : (Any) -> Lazy<SettingsDao> {

    override fun invoke(thisRef: Any): Lazy<SettingsDao> =
        lazy(LazyThreadSafetyMode.NONE) {
            thisRef.getDI().instanceFromType(
                object :
                    TypeReference<SettingsDao>() {}.type,
                tag
            )
        }
}
