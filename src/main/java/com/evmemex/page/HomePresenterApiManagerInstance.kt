/*
 * For any object, returns an unsynchronized Lazy that resolves ApiManager from thisRef.getDI() by
 * HomePresenterApiManagerType and tag on first read, so read it from one thread.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeToken
import com.evmemex.di.getDI
import com.evmemex.network.ApiManager

import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

class HomePresenterApiManagerInstance(private val tag: Any?) : (Any) -> Lazy<ApiManager> {
    override fun invoke(thisRef: Any): Lazy<ApiManager> = lazy(LazyThreadSafetyMode.NONE) { with(thisRef.getDI()) { instanceFromType<ApiManager>((HomePresenterApiManagerType() as TypeToken<ApiManager>).type, tag) } }
}
