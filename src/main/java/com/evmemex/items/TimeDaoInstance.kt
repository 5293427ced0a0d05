package com.evmemex.items

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.TimeDao
import com.evmemex.di.getDI
import kotlin.LazyThreadSafetyMode

/**
 * Gives an owner a lazy TimeDao resolved by type and tag; access must stay single-threaded.
 */
class TimeDaoInstance(private val tag: Any?) : (Any) -> Lazy<TimeDao> {
    override fun invoke(thisRef: Any): Lazy<TimeDao> {
        // Looked up in the DI container of thisRef on first access
        return lazy(LazyThreadSafetyMode.NONE) {
            thisRef.getDI().instanceFromType(object : TypeReference<TimeDao>() {}.type, tag)
        }
    }
}
