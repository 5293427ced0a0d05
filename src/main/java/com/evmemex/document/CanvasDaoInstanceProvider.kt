/*
 * Resolves a CanvasDao by type and optional qualifier through getDI for the owner captured at
 * construction. Every invoke performs a fresh lookup.
 */
package com.evmemex.document

import com.evmemex.datastore.model.CanvasDao
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

class CanvasDaoInstanceProvider: () -> CanvasDao {
    private val thisRef: Any
    private val tag: Qualifier?

    constructor(thisRef: Any, tag: Qualifier?) {
        this.thisRef = thisRef
        this.tag = tag
    }

    override fun invoke(): CanvasDao {
        return getDI(thisRef).instanceFromType(CanvasDao::class, tag)
    }
}
