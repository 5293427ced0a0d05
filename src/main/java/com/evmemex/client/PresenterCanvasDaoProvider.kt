/*
 * Gives each receiver its own lazy CanvasDao, found by type and an optional tag.
 */
package com.evmemex.client

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.di.getDI

class PresenterCanvasDaoProvider(
    private val tag: Any?,
) : (Any) -> Lazy<CanvasDao> {
    // Resolved from the receiver's injector on first access
    override fun invoke(thisRef: Any): Lazy<CanvasDao> =
        lazy(LazyThreadSafetyMode.NONE) {
            // The anonymous TypeReference subclass keeps the generic type at runtime, and NONE
            // mode does no locking.
            getDI(thisRef).instanceFromType(object : TypeReference<CanvasDao>() {}.type, tag)
        }
}
