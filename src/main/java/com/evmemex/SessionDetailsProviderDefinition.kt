/*
 * Koin definition that returns the SessionDetailsUtils object as the SessionDetailsProvider;
 * nothing is constructed, and the scope and parameters are unused.
 */
package com.evmemex

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SessionDetailsProviderDefinition  : Function2<Scope, DefinitionParameters, SessionDetailsProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SessionDetailsProvider {
        return SessionDetailsUtils
    }
}
