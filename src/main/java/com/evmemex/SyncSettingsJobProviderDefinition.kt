/*
 * Koin definition that binds the SyncSettingsJobProvider interface to the SyncSettingsUtils
 * object; it creates nothing, reads neither scope nor parameters, and is registered as a single.
 */
package com.evmemex

import com.evmemex.settings.SyncSettingsJobProvider
import com.evmemex.settings.job.SyncSettingsUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SyncSettingsJobProviderDefinition  : Function2<Scope, DefinitionParameters, SyncSettingsJobProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SyncSettingsJobProvider {
        return SyncSettingsUtils
    }
}
