/*
 * Returns a lazy FeatureDao that the receiver's DI container resolves on first access, using the
 * type reference and tag, with no locking.
 */
package com.evmemex.document

import com.evmemex.datastore.model.FeatureDao
import com.evmemex.di.getDI

class EditDocumentClientPresenterInstance1(private val tag: Any?) : (Any) -> Lazy<com.evmemex.datastore.model.FeatureDao> {
    override fun invoke(thisRef: Any): Lazy<com.evmemex.datastore.model.FeatureDao> {
        return lazy(LazyThreadSafetyMode.NONE) { thisRef.getDI().instanceFromType<FeatureDao>(EditDocumentClientPresenterInstance1Type().type, tag) }
    }

}
