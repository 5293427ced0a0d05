/*
 * Gives an owner a lazy ApiManager, resolved without synchronization on first access from the
 * owner's DI container by type and tag.
 */
package com.evmemex.invoice

import com.evmemex.di.getDI
import com.evmemex.network.ApiManager

class ApiManagerProvider
constructor(private val tag: Any?) : (Any) -> Lazy<ApiManager> {
    override fun invoke(thisRef: Any): Lazy<ApiManager> {
        return lazy(LazyThreadSafetyMode.NONE) {
            thisRef.getDI().instanceFromType(ApiManagerTypeReference().type, tag) as ApiManager
        }
    }
}
