/*
 * Koin definition that returns the Ui object as the UiHandler and ignores both scope and
 * parameters.
 */
package com.evmemex

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UiHandlerDefinition  : Function2<Scope, DefinitionParameters, UiHandler> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UiHandler {
        return Ui
    }
}
