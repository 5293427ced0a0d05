/*
 * Maps any scope object to the ApiManager its DI container returns for this Koin qualifier.
 */
package com.evmemex.home

import com.evmemex.di.getDI
import com.evmemex.network.ApiManager
import org.koin.core.qualifier.Qualifier

internal class HomePresenterApiManagerProvider(
    private val tag: Qualifier
) : (Any) -> ApiManager {
    override operator fun invoke(scope: Any): ApiManager =
        scope.getDI().instanceFromType(ApiManager::class, tag)
}
