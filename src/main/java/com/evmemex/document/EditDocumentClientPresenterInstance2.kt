/*
 * Returns a lazy CanvasDao that is looked up in the receiver's DI container only on first value
 * access, without synchronization.
 */
package com.evmemex.document

import com.evmemex.datastore.model.CanvasDao
import com.evmemex.di.getDI

class EditDocumentClientPresenterInstance2(private val tag: Any?) : (Any) -> Lazy<com.evmemex.datastore.model.CanvasDao> {
    override fun invoke(thisRef: Any): Lazy<com.evmemex.datastore.model.CanvasDao> {
        return lazy(LazyThreadSafetyMode.NONE) { thisRef.getDI().instanceFromType<CanvasDao>(EditDocumentClientPresenterInstance2Type().type, tag) }
    }

}
