/*
 * For any object, returns an unsynchronized Lazy that resolves CanvasDao from thisRef.getDI() by
 * HomePresenterCanvasDaoType and tag on first read, so read it from one thread.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeToken
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.di.getDI

import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

class HomePresenterCanvasDaoInstance(private val tag: Any?) : (Any) -> Lazy<CanvasDao> {
    override fun invoke(thisRef: Any): Lazy<CanvasDao> = lazy(LazyThreadSafetyMode.NONE) { with(thisRef.getDI()) { instanceFromType<CanvasDao>((HomePresenterCanvasDaoType() as TypeToken<CanvasDao>).type, tag) } }
}
