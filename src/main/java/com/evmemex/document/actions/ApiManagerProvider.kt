/*
 * Resolves the ApiManager registered under a fixed qualifier from whatever receiver it is applied
 * to.
 */
package com.evmemex.document.actions

import com.evmemex.di.getDI
import com.evmemex.network.ApiManager

import org.koin.core.qualifier.Qualifier

internal class ApiManagerProvider(private val tag: Qualifier) : (Any) -> Any {
    override operator fun invoke(receiver: Any): Any {
        return receiver.getDI().instanceFromType(ApiManager::class, tag)
    }
}
