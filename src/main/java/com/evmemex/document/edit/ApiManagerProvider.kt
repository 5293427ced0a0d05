/*
 * Gives each object a lazy handle that, on first read, fetches the ApiManager under the given tag
 * from that object's getDI container, without locking.
 */
package com.evmemex.document.edit

import com.evmemex.di.getDI
import com.evmemex.network.ApiManager
import kotlin.LazyThreadSafetyMode

class ApiManagerProvider(private val tag: Any?) : (Any) -> Lazy<ApiManager> {
    override fun invoke(thisRef: Any): Lazy<ApiManager> = lazy(LazyThreadSafetyMode.NONE) {
        getDI(thisRef).instanceFromType(ApiManagerTypeRef().type, tag)
    }
}
