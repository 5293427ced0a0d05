/*
 * Looks up the NappyService bound under the optional tag in the DI reached from thisRef, each time
 * it is invoked.
 */
package com.evmemex.client

import com.evmemex.di.getDI
import com.evmemex.network.services.NappyService

import org.koin.core.qualifier.Qualifier

class NappyServiceInstanceProvider(
    private val thisRef: Any, private val tag: Qualifier?
) : () -> NappyService {

    override fun invoke() = thisRef.getDI().instanceFromType(NappyService::class, tag)
}
