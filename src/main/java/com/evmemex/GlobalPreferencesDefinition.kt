/*
 * Builds GlobalPreferences around the Serializer resolved from the same scope.
 */
package com.evmemex

import com.evmemex.datastore.GlobalPreferences

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GlobalPreferencesDefinition : Function2<Scope, DefinitionParameters, GlobalPreferences> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GlobalPreferences {
        // The Serializer is requested without a qualifier, so a Serializer registered only under a
        // qualifier is not used here.
        return GlobalPreferences(scope.get<Serializer>())
    }
}
