/*
 * Resolves the NappyService from the owner object's DI container, using the optional qualifier,
 * each time it is invoked.
 */
package com.evmemex.job

import com.evmemex.di.getDI
import com.evmemex.network.services.NappyService
import org.koin.core.qualifier.Qualifier

internal class SeeAllNotificationsJobApiServiceLazy(
    private val thisRef: Any,
    private val tag: Qualifier?
) : () -> NappyService {
    override fun invoke(): NappyService {
        return thisRef.getDI().instanceFromType(NappyService::class, tag)
    }
}
