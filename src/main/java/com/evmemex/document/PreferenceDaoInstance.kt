/*
 * Builds a lazy PreferenceDao fetched by type and tag from thisRef's dependency container.
 */
package com.evmemex.document

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.PreferenceDao
import kotlin.LazyThreadSafetyMode

class PreferenceDaoInstance(val tag: Any?) {
    /**
     * The lookup happens on the first read of value, with no locking.
     */
    operator fun invoke(thisRef: Any): Lazy<PreferenceDao> = lazy(LazyThreadSafetyMode.NONE) {
        com.evmemex.di.getDI(thisRef).instanceFromType(object : TypeReference<PreferenceDao>() {}.type, tag)
    }
}
