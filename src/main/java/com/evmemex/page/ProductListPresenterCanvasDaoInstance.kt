/*
 * Creates a lazy that resolves the CanvasDao from the owner's DI container by type and tag on
 * first access, without synchronization.
 */
package com.evmemex.page

import com.evmemex.datastore.model.CanvasDao
import com.evmemex.di.getDI

class ProductListPresenterCanvasDaoInstance(private val tag: Any?) : (Any) -> Lazy<CanvasDao> {
    override operator fun invoke(thisRef: Any): Lazy<CanvasDao> {
        return lazy(LazyThreadSafetyMode.NONE) {
            thisRef.getDI().instanceFromType(ProductListPresenterCanvasDaoType().type, tag) as CanvasDao
        }
    }
}
