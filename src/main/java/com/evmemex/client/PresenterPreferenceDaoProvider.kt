/*
 * Gives each receiver its own lazy PreferenceDao, found by type and an optional tag.
 */
package com.evmemex.client

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.di.getDI

class PresenterPreferenceDaoProvider(
    private val tag: Any?,
) : (Any) -> Lazy<PreferenceDao> {
    // Resolved from the receiver's injector on first access
    override fun invoke(thisRef: Any): Lazy<PreferenceDao> =
        lazy(LazyThreadSafetyMode.NONE) {
            // The anonymous TypeReference subclass keeps the generic type at runtime, and NONE
            // mode does no locking.
            getDI(thisRef).instanceFromType(object : TypeReference<PreferenceDao>() {}.type, tag)
        }
}
