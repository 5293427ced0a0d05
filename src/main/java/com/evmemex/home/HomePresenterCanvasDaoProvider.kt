/*
 * Maps any scope object to the CanvasDao that its DI container returns for this Koin qualifier.
 */
package com.evmemex.home

import com.evmemex.datastore.model.CanvasDao
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

internal class HomePresenterCanvasDaoProvider(
    private val tag: Qualifier
) : (Any) -> CanvasDao {
    override operator fun invoke(scope: Any): CanvasDao =
        scope.getDI().instanceFromType(CanvasDao::class, tag)
}
