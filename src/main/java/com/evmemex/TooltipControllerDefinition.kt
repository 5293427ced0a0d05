/*
 * Binds TooltipController to a SimpleTooltipController.
 */
package com.evmemex

import com.evmemex.tooltip.SimpleTooltipController
import com.evmemex.tooltip.TooltipController

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TooltipControllerDefinition : Function2<Scope, DefinitionParameters, TooltipController> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TooltipController {
        // A new controller is built on each invocation, and nothing from the scope or parameters
        // is needed to create it.
        return SimpleTooltipController()
    }
}
