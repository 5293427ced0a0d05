package com.evmemex.page.deferredsignup

import com.evmemex.di.getDI
import com.evmemex.network.ApiManager
import com.evmemex.page.ApiManagerTypeReference

/**
 * Lazily resolves the [ApiManager] bound to [tag] from the DI container of the receiving object.
 */
internal class ApiManagerProvider(val tag: Any?) : (Any) -> Lazy<ApiManager> {
    override fun invoke(thisRef: Any): Lazy<ApiManager> {
        // NONE mode skips locking, so the first access must not race across threads.
        return lazy(LazyThreadSafetyMode.NONE) {
            thisRef.getDI().instanceFromType(ApiManagerTypeReference().type, tag) as ApiManager
        }
    }
}
