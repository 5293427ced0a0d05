/*
 * Binds DocumentPickerRouter to JobDocumentPickerDelegate; as a Function2 of Scope and
 * DefinitionParameters it fits Koin's definition shape, and each invoke builds a new delegate.
 */
package com.evmemex

import com.evmemex.jobs.pages.details.feature.files.DocumentPickerRouter
import com.evmemex.projects.delegates.JobDocumentPickerDelegate
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DocumentPickerRouterDefinition:
    Function2<Scope, DefinitionParameters, DocumentPickerRouter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DocumentPickerRouter =
        JobDocumentPickerDelegate()
}
