/*
 * Gives each object a lazy handle that fetches the FeatureDao under the tag from its getDI
 * container on first read.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.FeatureDao
import com.evmemex.di.getDI
import kotlin.LazyThreadSafetyMode

class FeatureDaoProvider(private val tag: Any?) : (Any) -> Lazy<FeatureDao> {
    override fun invoke(thisRef: Any): Lazy<FeatureDao> = lazy(LazyThreadSafetyMode.NONE) {
        getDI(thisRef).instanceFromType(FeatureDaoTypeRef().type, tag)
    }
}
