/*
 * Builds a per-receiver lazy provider that resolves PreferenceDao through the receiver's DI
 * container using a tag.
 */
package com.evmemex.expenses

import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.di.getDI

class PreferenceDaoInstance(private val tag: Any?) : (Any) -> Lazy<PreferenceDao> {
    /**
     * The lookup is deferred to first access and is not synchronized.
     */
    override fun invoke(thisRef: Any): Lazy<PreferenceDao> = lazy(LazyThreadSafetyMode.NONE) {
        thisRef.getDI().instanceFromType(PreferenceDaoReference().type, tag)
    }
}
