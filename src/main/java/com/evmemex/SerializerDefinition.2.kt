package com.evmemex

import com.google.gson.Gson
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SerializerDefinition : Function2<Scope, DefinitionParameters, Serializer> {
    /**
     * Wraps whatever Gson the scope provides, so that configuration decides serialized output.
     */
    override fun invoke(scope: Scope, p2: DefinitionParameters): Serializer =
        GsonSerializer(scope.get<Gson>())
}
