/*
 * Creates, for a given owner, a lazy CanvasDao that is taken from that owner's Kodein container
 * with the optional tag on first access.
 */
package com.evmemex.statement

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.di.getDI

class CanvasDaoLazy(private val tag: Any? = null) : (Any) -> Lazy<CanvasDao> {
    override
    fun invoke(thisRef: Any): Lazy<CanvasDao> {
        return lazy<CanvasDao>(LazyThreadSafetyMode.NONE) {
            val di = thisRef.getDI()
            // An anonymous TypeReference subclass keeps the generic CanvasDao type at runtime.
            val taToken = object : TypeReference<CanvasDao>() {}
            di.instanceFromType<CanvasDao>(taToken.type, tag)
        }
    }
}
