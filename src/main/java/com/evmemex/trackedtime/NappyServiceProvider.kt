/*
 * Maps an owner object to a lazy NappyService, looked up by type and tag in the injector getDI
 * gives for that owner.
 */
package com.evmemex.trackedtime

import com.evmemex.di.getDI
import com.evmemex.network.services.NappyService

class NappyServiceProvider(tag: Any?) : (Any) -> Lazy<NappyService> {
    private val tag = tag

    /**
     * The lookup runs once, on first read, without locking.
     */
    override fun invoke(thisRef: Any) = lazy(LazyThreadSafetyMode.NONE) {
        getDI(thisRef).instanceFromType(NappyServiceTypeReference().type, tag) as NappyService
    }
}
