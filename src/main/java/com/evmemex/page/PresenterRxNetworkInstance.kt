/*
 * Builds a non-synchronized lazy RxNetwork that is fetched through the reference object's DI
 * container, using the optional tag, when first accessed.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.di.getDI
import com.evmemex.network.RxNetwork

internal class PresenterRxNetworkInstance<out D>(private val tag: D?) : (Any) -> Lazy<RxNetwork> {
    override operator fun invoke(ref: Any): Lazy<RxNetwork> {
        return lazy(LazyThreadSafetyMode.NONE) { with(ref.getDI()) { instanceFromType(object: TypeReference<RxNetwork>() {}.type, tag) } }
    }
}
