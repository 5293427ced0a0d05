/*
 * Serves the shared AggregatedNavGraph object to Koin as the ComposeNavGraph, ignoring both the
 * scope and any definition parameters passed in.
 */
package com.evmemex

import com.evmemex.compose.navigator.ComposeNavGraph
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AggregatedNavGraphDefinition : Function2<Scope, DefinitionParameters, ComposeNavGraph> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ComposeNavGraph =
        AggregatedNavGraph
}
