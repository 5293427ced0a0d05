/*
 * Gives the owning object a Lazy CanvasDao, resolved by full type and optional tag from its DI
 * container on first read.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.di.getDI

@Suppress("UNCHECKED_CAST")
internal class MainPresenterCanvasDaoInstance(private val tag: Any?) : (Any) -> Lazy<CanvasDao> {
    override fun invoke(thisRef: Any): Lazy<CanvasDao> = lazy(LazyThreadSafetyMode.NONE) {
      thisRef.getDI().instanceFromType(object : TypeReference<CanvasDao>() {}.type, tag) as CanvasDao
    }
  }
