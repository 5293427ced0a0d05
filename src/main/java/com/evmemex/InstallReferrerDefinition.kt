/*
 * Provides the stored install referrer as a plain String binding.
 */
package com.evmemex

import com.evmemex.datastore.GlobalPref
import com.evmemex.datastore.GlobalPreferences

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object InstallReferrerDefinition : Function2<Scope, DefinitionParameters, String> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): String {
        // A null from blockingGet becomes the empty string, so the binding never yields null: a
        // missing referrer gives "".
        return scope.get<GlobalPreferences>().blockingGet(GlobalPref.InstallReferrer) ?: ""
    }
}
