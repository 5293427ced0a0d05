/*
 * Exposes the FtuCustomizeTemplateUtils object as the FtuCustomizeTemplateBridge, so every invoke
 * returns that same object while scope and parameters go unused.
 */
package com.evmemex

import com.evmemex.ftu.FtuCustomizeTemplateBridge
import com.evmemex.ftu.FtuCustomizeTemplateUtils
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FtuCustomizeTemplateBridgeDefinition:
    Function2<Scope, DefinitionParameters, FtuCustomizeTemplateBridge> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FtuCustomizeTemplateBridge =
        FtuCustomizeTemplateUtils
}
