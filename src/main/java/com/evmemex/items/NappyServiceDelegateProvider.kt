/*
 * Gives each owner a NappyService resolved lazily from its DI container by full type and tag on
 * first access.
 */
package com.evmemex.items

import com.evmemex.di.getDI
import com.evmemex.network.services.NappyService

class NappyServiceDelegateProvider(private val tag: Any?) : Function1<Any, Lazy<NappyService>> {

    override fun invoke(thisRef: Any): Lazy<NappyService> = lazy(LazyThreadSafetyMode.NONE) {
        thisRef.getDI().instanceFromType(NappyServiceTypeReference().type, tag)
    }

}
