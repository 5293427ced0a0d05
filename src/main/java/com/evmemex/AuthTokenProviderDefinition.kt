/*
 * Supplies the AuthTokenProvider binding by handing back the AccountManagerHelper object itself.
 */
package com.evmemex

import com.evmemex.auth.AccountManagerHelper
import com.evmemex.auth.AuthTokenProvider

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AuthTokenProviderDefinition : Function2<Scope, DefinitionParameters, AuthTokenProvider> {
    /**
     * The scope and parameters are ignored, so every call yields that same single object.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AuthTokenProvider {
        return AccountManagerHelper
    }
}
