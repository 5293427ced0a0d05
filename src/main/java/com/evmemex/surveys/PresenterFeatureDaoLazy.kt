/*
 * Builds an unsynchronized lazy that fetches a FeatureDao from the DI container for the given
 * owner and tag.
 */
package com.evmemex.surveys

import com.evmemex.datastore.model.FeatureDao
import com.evmemex.di.getDI

class PresenterFeatureDaoLazy(private val tag: Any?) : (Any) -> Lazy<FeatureDao> {
    override fun invoke(thisRef: Any): Lazy<FeatureDao> = lazy(LazyThreadSafetyMode.NONE) {
        getDI(thisRef).instanceFromType<FeatureDao>(PresenterFeatureDaoTypeRef().type, tag)
    }
}
