/*
 * Builds a Lazy that fetches a FeatureDao from the receiver's DI container by type and tag, on
 * first access and without locking.
 */
package com.evmemex.expenses

import com.evmemex.datastore.model.FeatureDao
import com.evmemex.di.getDI

internal class FeatureDaoInstance(private val tag: Any?) : Function1<Any, Lazy<FeatureDao>> {

    override fun invoke(thisRef: Any): Lazy<FeatureDao> {
        return lazy(LazyThreadSafetyMode.NONE) {
            thisRef.getDI().instanceFromType(FeatureDaoTypeRef().type, tag)
        }
    }
}
