/*
 * Provides TemplatesProviderImpl as the TemplatesProvider; each invoke constructs a new provider
 * and takes nothing from the scope or parameters.
 */
package com.evmemex

import com.evmemex.settings.templateeditor.carousel.TemplatesProvider
import com.evmemex.settings.templateeditor.carousel.TemplatesProviderImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TemplatesProviderDefinition: Function2<Scope, DefinitionParameters, TemplatesProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TemplatesProvider {
        return TemplatesProviderImpl()
    }
}
