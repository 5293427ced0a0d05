/*
 * Gets a CanvasDao through the receiver's getDI() lookup, using the optional Koin qualifier given
 * at construction to pick the binding.
 */
package com.evmemex.today

import com.evmemex.datastore.model.CanvasDao
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

class CanvasDaoProvider(
    private val tag: Qualifier?
) : (Any) -> CanvasDao {

    override fun invoke(receiver: Any): CanvasDao {
        return receiver
            .getDI()
            .instanceFromType(tag = tag)
    }
}
