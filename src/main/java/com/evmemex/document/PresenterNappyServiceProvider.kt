/*
 * Resolves, through the host's getDI() container, the NappyService registered under the qualifier
 * given at construction; each invoke repeats the lookup.
 */
package com.evmemex.document

import com.evmemex.di.getDI
import com.evmemex.network.services.NappyService

import org.koin.core.qualifier.Qualifier

class PresenterNappyServiceProvider(private val tag: Qualifier) : Function1<Any, NappyService> {

    override fun invoke(host: Any): NappyService =
        host.getDI().instanceFromType(NappyService::class, tag)

}
