/*
 * Hands a receiver a lazy PreferenceDao that is resolved by type and the stored tag from
 * thisRef.getDI() on first read, without locking.
 */
package com.evmemex.document

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.di.getDI
import kotlin.LazyThreadSafetyMode.NONE

class PresenterPreferenceDaoInstance(private val tag: Any?) : Function1<Any, Lazy<PreferenceDao>> {
    override operator fun invoke(thisRef: Any): Lazy<PreferenceDao> {
        return lazy(NONE) { thisRef.getDI().instanceFromType(object : TypeReference<PreferenceDao>() {}.type, tag) }
    }
}
