/*
 * Each DIv2 read builds a new injector; findLocalScope prefers the thread's scope, then the
 * receiver's, then the global provider.
 */
package com.evmemex.di

import com.evmemex.auth.AccountHolder

val <T : Any> T.DIv2: KoinDIInjector
    get() = KoinDIInjector(this)

fun Any?.findLocalScope(): AccountHolder = DIContextScope.scope?.contextScope
    ?: (this as? InjectorContextScopeProvider)?.contextScope
    ?: I2gDI.globalContextProvider.contextScope
