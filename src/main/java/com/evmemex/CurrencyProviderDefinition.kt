/*
 * Koin definition that exposes the JS.Rendering singleton as the CurrencyProvider, the same object
 * AppLayer.warmUp touches on a background thread.
 */
package com.evmemex

import com.evmemex.js.CurrencyProvider
import com.evmemex.js.JS
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CurrencyProviderDefinition  : Function2<Scope, DefinitionParameters, CurrencyProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CurrencyProvider {
        return JS.Rendering
    }
}
