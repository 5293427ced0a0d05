/*
 * Wraps CanvasDaoInstanceProvider in an unsynchronized Lazy for each owner. The CanvasDao is
 * resolved once, on first read, so it should be read from one thread.
 */
package com.evmemex.document

import com.evmemex.datastore.model.CanvasDao
import org.koin.core.qualifier.Qualifier

class CanvasDaoInstanceDelegate : (Any) -> Lazy<CanvasDao> {
    private val tag: Qualifier?

    constructor(tag: Qualifier?) {
        this.tag = tag
    }

    override fun invoke(thisRef: Any): Lazy<CanvasDao> {
        return lazy(LazyThreadSafetyMode.NONE, CanvasDaoInstanceProvider(thisRef, tag))
    }
}
