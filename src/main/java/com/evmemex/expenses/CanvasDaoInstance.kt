/*
 * Builds a Lazy that fetches a CanvasDao from the receiver's DI container by type and tag, on
 * first access and without locking.
 */
package com.evmemex.expenses

import com.evmemex.datastore.model.CanvasDao
import com.evmemex.di.getDI

internal class CanvasDaoInstance(private val tag: Any?) : Function1<Any, Lazy<CanvasDao>> {

    override fun invoke(thisRef: Any): Lazy<CanvasDao> {
        return lazy(LazyThreadSafetyMode.NONE) {
            thisRef.getDI().instanceFromType(CanvasDaoTypeRef().type, tag)
        }
    }
}
