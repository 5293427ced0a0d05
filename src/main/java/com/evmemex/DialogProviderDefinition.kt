/*
 * Supplies DialogProvider as a fresh DialogProviderImpl.
 */
package com.evmemex

import com.evmemex.uipattern.DialogProvider
import com.evmemex.uipattern.DialogProviderImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DialogProviderDefinition : Function2<Scope, DefinitionParameters, DialogProvider> {
    /**
     * No other binding has to be registered for this to resolve, because it uses neither the scope
     * nor the parameters.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DialogProvider {
        return DialogProviderImpl()
    }

}
