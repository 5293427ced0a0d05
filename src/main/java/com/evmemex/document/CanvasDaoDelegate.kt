package com.evmemex.document

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.di.getDI

// Lazily resolves the CanvasDao from the DI container of the owning object.
class CanvasDaoDelegate(private val tag: Any?) : (Any) -> Lazy<CanvasDao> {
    /**
     * NONE skips locking, so concurrent first reads could resolve the DAO more than once.
     */
    override fun invoke(thisRef: Any): Lazy<CanvasDao> =
        lazy(LazyThreadSafetyMode.NONE) {
            // The anonymous TypeReference keeps the full type, and tag selects the tagged binding.
            getDI(thisRef).instanceFromType(object : TypeReference<CanvasDao>() {}.type, tag) as CanvasDao
        }
}
