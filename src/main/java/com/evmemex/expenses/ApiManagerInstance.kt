/*
 * Builds a per-receiver lazy provider that resolves ApiManager from the receiver's DI container
 * under the given tag.
 */
package com.evmemex.expenses

import com.evmemex.di.getDI
import com.evmemex.network.ApiManager

class ApiManagerInstance(private val tag: Any?) : (Any) -> Lazy<ApiManager> {
    /**
     * The lookup runs on first access, without synchronization between threads.
     */
    override fun invoke(thisRef: Any): Lazy<ApiManager> = lazy(LazyThreadSafetyMode.NONE) {
        thisRef.getDI().instanceFromType(ApiManagerReference().type, tag)
    }
}
