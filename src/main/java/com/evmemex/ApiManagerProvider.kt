/*
 * Koin definition that builds the ApiManager as a JobApiManager, filling each of its seven
 * constructor arguments by type from the scope and ignoring the parameters.
 */
package com.evmemex

import com.evmemex.network.ApiManager
import com.evmemex.network.JobApiManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val ApiManagerProvider: (Scope, DefinitionParameters) -> ApiManager = {
    scope: Scope, _: DefinitionParameters ->
    JobApiManager(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
