/*
 * Looks up a CanvasDao in the receiver's dependency container under the Koin qualifier given at
 * construction.
 */
package com.evmemex.home

import com.evmemex.datastore.model.CanvasDao
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

class TodayCanvasDaoProvider(private val tag: Qualifier) : Function1<Any, CanvasDao> {
    override fun invoke(receiver: Any): CanvasDao {
        return receiver.getDI().instanceFromType(CanvasDao::class, tag)
    }
}
