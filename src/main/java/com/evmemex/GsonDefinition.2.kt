package com.evmemex

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.evmemex.datastore.RealmDatastore
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GsonDefinition : Function2<Scope, DefinitionParameters, Gson> {
    /**
     * Realm-specific Gson setup runs first, then serializeNulls makes null fields appear in output
     * instead of being omitted.
     */
    override fun invoke(scope: Scope, p2: DefinitionParameters): Gson =
        GsonBuilder()
            .apply { RealmDatastore.configureGson(this, false) }
            .serializeNulls()
            .create()
}
