/*
 * Looks up an ApiManager in the receiver's dependency container under the Koin qualifier given at
 * construction.
 */
package com.evmemex.home

import com.evmemex.di.getDI
import com.evmemex.network.ApiManager

import org.koin.core.qualifier.Qualifier

class TodayApiManagerProvider(private val tag: Qualifier) : Function1<Any, ApiManager> {
    override fun invoke(receiver: Any): ApiManager {
        return receiver.getDI().instanceFromType(ApiManager::class, tag)
    }
}
