/*
 * Koin definition that loads the generated DeepLinkHandlersGeneratorImpl class by name and creates
 * an instance through reflection.
 */
package com.evmemex

import com.evmemex.deeplink.DeepLinkHandlersGenerator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DeepLinkHandlersGeneratorDefinition  : Function2<Scope, DefinitionParameters, DeepLinkHandlersGenerator> {
    /**
     * Throws if the class is absent, has no public constructor, or its first constructor takes
     * arguments.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeepLinkHandlersGenerator {
        // the generated implementation is created through its first public constructor
        return Class.forName("com.evmemex.deeplink.generated.DeepLinkHandlersGeneratorImpl")
            .constructors
            .first()
            .newInstance() as DeepLinkHandlersGenerator
    }
}
