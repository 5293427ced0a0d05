/*
 * Defers looking up the NappyService by type and tag in thisRef's DI until the first read, and the
 * lazy uses no locking.
 */
package com.evmemex.page

import com.evmemex.di.getDI
import com.evmemex.network.services.NappyService

class ProductListPresenterNappyServiceInstance(private val tag: Any?) : (Any) -> Lazy<NappyService> {
    override operator fun invoke(thisRef: Any): Lazy<NappyService> {
        return lazy(LazyThreadSafetyMode.NONE) {
            thisRef.getDI().instanceFromType(ProductListPresenterNappyServiceType().type, tag) as NappyService
        }
    }
}
