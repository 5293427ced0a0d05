/*
 * Builds a lazy TimeDao fetched by type and tag from thisRef's dependency container.
 */
package com.evmemex.document

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.TimeDao
import kotlin.LazyThreadSafetyMode

class TimeDaoInstance(val tag: Any?) {
    /**
     * The lookup is deferred to the first read of value and takes no lock.
     */
    operator fun invoke(thisRef: Any): Lazy<TimeDao> = lazy(LazyThreadSafetyMode.NONE) {
        com.evmemex.di.getDI(thisRef).instanceFromType(object : TypeReference<TimeDao>() {}.type, tag)
    }
}
