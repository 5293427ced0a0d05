/*
 * Invoked with a receiver, returns a non-thread-safe Lazy that, on first access, resolves
 * SettingsDao from that receiver's DI container under the given tag.
 */
package com.evmemex.document

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.getDI
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class PresenterInstanceProvider(private val tag: Any?) : ((Any) -> Lazy<SettingsDao>) {
    override fun invoke(thisRef: Any): Lazy<SettingsDao> {
        return lazy(LazyThreadSafetyMode.NONE) {
            getDI(thisRef).instanceFromType(object : TypeReference<SettingsDao>() {}.type, tag)
        }
    }
}
