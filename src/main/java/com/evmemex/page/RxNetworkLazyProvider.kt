/*
 * Supplies a lazily resolved RxNetwork for a given owner, fetched by type and the stored tag from
 * the owner's dependency container on first access.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.di.getDI
import com.evmemex.network.RxNetwork

private class RxNetworkLazyProvider(private val tag: Any?) : Function1<Any, Lazy<RxNetwork>> {
  override fun invoke(thisRef: Any): Lazy<RxNetwork> = lazy(LazyThreadSafetyMode.NONE) {
    thisRef.getDI().instanceFromType<RxNetwork>(
        object : TypeReference<RxNetwork>() {}.type,
        tag
    )
  }
}
