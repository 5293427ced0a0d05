/*
 * Turns an owner object into a Lazy ApiManager that resolves the instance through
 * ApiManagerInstanceProvider, using the given qualifier, on first read.
 */
package com.evmemex.document

import com.evmemex.network.ApiManager
import org.koin.core.qualifier.Qualifier

class ApiManagerInstanceDelegate : (Any) -> Lazy<ApiManager> {
    private val tag: Qualifier?

    constructor(tag: Qualifier?) {
        this.tag = tag
    }

    override fun invoke(thisRef: Any): Lazy<ApiManager> {
        return lazy(LazyThreadSafetyMode.NONE, ApiManagerInstanceProvider(thisRef, tag))
    }
}
