/*
 * Provides the PrintHelper binding as an AndroidPrintHelper.
 */
package com.evmemex

import com.evmemex.print.AndroidPrintHelper
import com.evmemex.print.PrintHelper

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PrintHelperDefinition : Function2<Scope, DefinitionParameters, PrintHelper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PrintHelper {
        // The helper is built with no arguments, so nothing from the scope or parameters affects
        // it.
        return AndroidPrintHelper()
    }
}
