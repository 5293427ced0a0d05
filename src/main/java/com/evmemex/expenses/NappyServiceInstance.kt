/*
 * Builds a Lazy that fetches a NappyService from the receiver's DI container by type and tag, on
 * first access and without locking.
 */
package com.evmemex.expenses

import com.evmemex.di.getDI
import com.evmemex.network.services.NappyService

internal class NappyServiceInstance(private val tag: Any?) : Function1<Any, Lazy<NappyService>> {

    override fun invoke(thisRef: Any): Lazy<NappyService> {
        return lazy(LazyThreadSafetyMode.NONE) {
            thisRef.getDI().instanceFromType(NappyServiceTypeRef().type, tag)
        }
    }
}
