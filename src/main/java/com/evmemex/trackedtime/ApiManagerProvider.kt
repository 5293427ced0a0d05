/*
 * Maps an owner object to a lazy ApiManager, looked up by type and tag in the injector getDI gives
 * for that owner.
 */
package com.evmemex.trackedtime

import com.evmemex.di.getDI
import com.evmemex.network.ApiManager

class ApiManagerProvider(tag: Any?) : (Any) -> Lazy<ApiManager> {
    private val tag = tag

    /**
     * The lookup runs on first read, without locking.
     */
    override fun invoke(thisRef: Any) = lazy(LazyThreadSafetyMode.NONE) {
        getDI(thisRef).instanceFromType(ApiManagerTypeReference().type, tag) as ApiManager
    }
}
