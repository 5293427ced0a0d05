/*
 * Declares two Gson definitions that share RealmDatastore's configuration and differ only in the
 * flag passed to configureGson.
 */
package com.evmemex

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.evmemex.datastore.RealmDatastore

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GsonWithLocalIdsDefinition : Function2<Scope, DefinitionParameters, Gson> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Gson {
        val builder = GsonBuilder()
        // Configuration must be applied to the builder before create(), because a created Gson
        // cannot be changed afterwards.
        RealmDatastore.configureGson(builder, true)
        // serializeNulls makes Gson write null fields as JSON null instead of leaving them out.
        return builder.serializeNulls().create()
    }
}

object GsonDefinition : Function2<Scope, DefinitionParameters, Gson> {
    /**
     * These are the same steps as above, with false as the flag, written as an expression body.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Gson =
        GsonBuilder()
            .apply { RealmDatastore.configureGson(this, false) }
            .serializeNulls()
            .create()
}
