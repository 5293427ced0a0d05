/*
 * Hands Koin the Bus.Navigation object itself as the navigation event bus instead of constructing
 * a new bus.
 */
package com.evmemex

import com.evmemex.rx.Bus
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BusNavigationDefinition: Function2<Scope, DefinitionParameters, Bus<Bus.Navigation.Event>> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Bus<Bus.Navigation.Event> =
            Bus.Navigation
}
