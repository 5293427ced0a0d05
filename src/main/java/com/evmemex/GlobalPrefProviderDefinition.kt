/*
 * Binds GlobalPrefProvider to the GlobalPrefUtils object.
 */
package com.evmemex

import com.evmemex.datastore.GlobalPrefProvider
import com.evmemex.datastore.GlobalPrefUtils

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GlobalPrefProviderDefinition : Function2<Scope, DefinitionParameters, GlobalPrefProvider> {
    /**
     * This returns that shared object rather than a new instance, so all consumers of
     * GlobalPrefProvider receive the same object.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GlobalPrefProvider {
        return GlobalPrefUtils
    }
}
