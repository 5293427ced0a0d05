/*
 * Gives any owner a lazy ApiManager, looked up by type and the optional qualifier in that owner's
 * DI container on first access.
 */
package com.evmemex.reports

import com.evmemex.di.getDI
import com.evmemex.network.ApiManager
import org.koin.core.qualifier.Qualifier

class ApiManagerLazyProvider(
        private val tag: Qualifier?
) : (Any) -> Lazy<ApiManager> {

    /**
     * NONE mode has no locking, so the first access should happen on one thread.
     */
    override fun invoke(thisRef: Any): Lazy<ApiManager> = lazy(LazyThreadSafetyMode.NONE) {
        thisRef.getDI().instanceFromType(ApiManager::class, tag)
    }
}
