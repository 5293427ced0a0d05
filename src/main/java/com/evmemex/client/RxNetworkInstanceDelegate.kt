/*
 * Supplies each owner with a Lazy RxNetwork whose lookup through RxNetworkInstanceProvider runs
 * once, on first read, without locking.
 */
package com.evmemex.client

import com.evmemex.network.RxNetwork

import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

import org.koin.core.qualifier.Qualifier

class RxNetworkInstanceDelegate(private val tag: Qualifier?)
    : (Any) -> Lazy<RxNetwork> {

    override fun invoke(thisRef: Any) = lazy(LazyThreadSafetyMode.NONE, RxNetworkInstanceProvider(thisRef, tag))
}
