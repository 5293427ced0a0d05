/*
 * Returns, for any receiver, an unsynchronized lazy that, on first read, resolves the ApiManager
 * bound under the stored tag from thisRef.getDI().
 */
package com.evmemex.document

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.di.getDI
import com.evmemex.network.ApiManager
import kotlin.LazyThreadSafetyMode.NONE

class PresenterApiManagerInstance(private val tag: Any?) : Function1<Any, Lazy<ApiManager>> {
    override operator fun invoke(thisRef: Any): Lazy<ApiManager> {
        return lazy(NONE) { thisRef.getDI().instanceFromType(object : TypeReference<ApiManager>() {}.type, tag) }
    }
}
