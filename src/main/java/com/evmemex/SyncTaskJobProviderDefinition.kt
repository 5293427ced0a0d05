/*
 * Koin definition that binds SyncTaskJobProvider to the SyncTaskUtils object, returned as is
 * without reading the scope or parameters.
 */
package com.evmemex

import com.evmemex.home.SyncTaskJobProvider
import com.evmemex.home.job.SyncTaskUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SyncTaskJobProviderDefinition  : Function2<Scope, DefinitionParameters, SyncTaskJobProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SyncTaskJobProvider {
        return SyncTaskUtils
    }
}
