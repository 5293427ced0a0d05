package com.evmemex

import com.evmemex.datastore.GlobalPref
import com.evmemex.datastore.GlobalPreferences

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object InstallReferrerDefinition : Function2<Scope, DefinitionParameters, String> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): String {
        // blockingGet runs on the resolving thread, and an absent referrer becomes "" rather than
        // null.
        return p1.get<GlobalPreferences>().blockingGet(GlobalPref.InstallReferrer) ?: ""
    }
}
