/*
 * Declares two Serializer definitions that wrap different Gson instances in GsonSerializer.
 */
package com.evmemex

import com.google.gson.Gson

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SerializerWithLocalIdsDefinition : Function2<Scope, DefinitionParameters, Serializer> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Serializer {
        // This resolves the Gson registered under AppLayer.WITH_LOCAL_IDS, and get throws if
        // nothing is registered under that qualifier.
        return GsonSerializer(scope.get<Gson>(qualifier = AppLayer.WITH_LOCAL_IDS))
    }
}

object SerializerDefinition : Function2<Scope, DefinitionParameters, Serializer> {
    /**
     * This takes the unqualified Gson instead.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Serializer =
        GsonSerializer(scope.get<Gson>())
}
