/*
 * Supplies the FtuNavigationUtil object as the FtuNavigationBridge, so every invoke returns one
 * shared object regardless of scope or parameters.
 */
package com.evmemex

import com.evmemex.ftu.FtuNavigationBridge
import com.evmemex.ftu.FtuNavigationUtil
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FtuNavigationBridgeDefinition:
    Function2<Scope, DefinitionParameters, FtuNavigationBridge> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FtuNavigationBridge =
        FtuNavigationUtil
}
