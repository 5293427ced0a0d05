/*
 * Wraps NappyServiceInstanceProvider in an unsynchronized Lazy per owner, so the NappyService
 * lookup runs on first read, not at creation.
 */
package com.evmemex.client

import com.evmemex.network.services.NappyService

import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

import org.koin.core.qualifier.Qualifier

class NappyServiceInstanceDelegate(private val tag: Qualifier?)
    : (Any) -> Lazy<NappyService> {

    override fun invoke(thisRef: Any) = lazy(LazyThreadSafetyMode.NONE, NappyServiceInstanceProvider(thisRef, tag))
}
