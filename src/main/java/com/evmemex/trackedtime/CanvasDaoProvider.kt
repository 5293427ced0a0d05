/*
 * Maps an owner object to a lazy CanvasDao, looked up by type and tag in the injector getDI gives
 * for that owner.
 */
package com.evmemex.trackedtime

import com.evmemex.datastore.model.CanvasDao
import com.evmemex.di.getDI

class CanvasDaoProvider(tag: Any?) : (Any) -> Lazy<CanvasDao> {
    private val tag = tag

    /**
     * NONE mode means no locking, so the first read should stay on one thread.
     */
    override fun invoke(thisRef: Any) = lazy(LazyThreadSafetyMode.NONE) {
        getDI(thisRef).instanceFromType(CanvasDaoTypeReference().type, tag) as CanvasDao
    }
}
