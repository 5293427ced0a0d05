/*
 * Binds TemplateRenderingErrorAlert to TemplateRenderingErrorAlertImpl in the Function2 shape Koin
 * takes for a definition, so this object can be given where a definition lambda is expected.
 */
package com.evmemex

import com.evmemex.settings.templateeditor.carousel.TemplateRenderingErrorAlert
import com.evmemex.settings.templateeditor.carousel.TemplateRenderingErrorAlertImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TemplateRenderingErrorAlertDefinition:
    Function2<Scope, DefinitionParameters, TemplateRenderingErrorAlert> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): TemplateRenderingErrorAlert {
        // A fresh alert is built on each invoke.
        return TemplateRenderingErrorAlertImpl()
    }

}
