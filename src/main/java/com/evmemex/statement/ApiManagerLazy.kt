/*
 * Creates, for a given owner object, a lazy ApiManager that is fetched from that owner's Kodein
 * container under the optional tag on first read.
 */
package com.evmemex.statement

import com.evmemex.di.getDI
import com.evmemex.network.ApiManager

class ApiManagerLazy(private val tag: Any? = null) : (Any) -> Lazy<ApiManager> {
    override
    fun invoke(thisRef: Any): Lazy<ApiManager> {
        // NONE mode takes no lock, so first reads should come from one thread.
        return lazy<ApiManager>(LazyThreadSafetyMode.NONE) {
            val di = thisRef.getDI()
            val taToken = ApiManagerTypeReference()
            di.instanceFromType<ApiManager>(taToken.type, tag)
        }
    }
}
