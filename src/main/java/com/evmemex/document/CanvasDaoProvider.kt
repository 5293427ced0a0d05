/*
 * Resolves a CanvasDao from the container that getDI returns for the owner object, selected by the
 * stored qualifier.
 */
package com.evmemex.document

import com.evmemex.datastore.model.CanvasDao
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

class CanvasDaoProvider(
    private val tag: Qualifier
) : (Any) -> CanvasDao {

    override fun invoke(thisRef: Any) = getDI(thisRef).instanceFromType(CanvasDao::class, tag)
}
