/*
 * Koin definition that ignores its scope and parameters and builds a new RealmAdapterDataWatcher
 * on every call, returned as an AdapterDataWatcher.
 */
package com.evmemex.datastore

import com.evmemex.widget.AdapterDataWatcher
import com.evmemex.widget.RealmAdapterDataWatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AdapterDataWatcherDefinition : (Scope, DefinitionParameters) -> AdapterDataWatcher {
    override fun invoke(factoryScope: Scope, definitionParams: DefinitionParameters): AdapterDataWatcher {
        return RealmAdapterDataWatcher()
    }
}
