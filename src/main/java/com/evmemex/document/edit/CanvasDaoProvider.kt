/*
 * Gives each object a lazy CanvasDao handle, resolved by tag from its getDI container on first
 * read; the type comes from an inline anonymous TypeReference.
 */
package com.evmemex.document.edit

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.di.getDI
import kotlin.LazyThreadSafetyMode

class CanvasDaoProvider(private val tag: Any?) : (Any) -> Lazy<CanvasDao> {
    override fun invoke(thisRef: Any): Lazy<CanvasDao> = lazy(LazyThreadSafetyMode.NONE) {
        getDI(thisRef).instanceFromType(object : TypeReference<CanvasDao>() {}.type, tag)
    }
}
