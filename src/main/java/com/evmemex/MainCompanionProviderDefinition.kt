/*
 * Koin definition that returns MainActivity's companion object as the MainCompanionProvider; the
 * same companion is returned on every call and the parameters are unused.
 */
package com.evmemex

import com.evmemex.activity.MainActivity
import com.evmemex.main.MainCompanionProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MainCompanionProviderDefinition  : Function2<Scope, DefinitionParameters, MainCompanionProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MainCompanionProvider {
        return MainActivity.Companion
    }
}
