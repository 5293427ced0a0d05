/*
 * Gives each object a lazy handle that fetches the EstimateDao under the tag from its getDI
 * container on first read.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.EstimateDao
import com.evmemex.di.getDI
import kotlin.LazyThreadSafetyMode

class EstimateDaoProvider(private val tag: Any?) : (Any) -> Lazy<EstimateDao> {
    override fun invoke(thisRef: Any): Lazy<EstimateDao> = lazy(LazyThreadSafetyMode.NONE) {
        getDI(thisRef).instanceFromType(EstimateDaoTypeRef().type, tag)
    }
}
