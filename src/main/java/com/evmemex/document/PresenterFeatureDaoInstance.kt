/*
 * Hands a receiver a lazy FeatureDao that is resolved by type and the stored tag from
 * thisRef.getDI() on first read, without locking.
 */
package com.evmemex.document

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.di.getDI
import kotlin.LazyThreadSafetyMode.NONE

class PresenterFeatureDaoInstance(private val tag: Any?) : Function1<Any, Lazy<FeatureDao>> {
    override operator fun invoke(thisRef: Any): Lazy<FeatureDao> {
        return lazy(NONE) { thisRef.getDI().instanceFromType(object : TypeReference<FeatureDao>() {}.type, tag) }
    }
}
