/*
 * Creates the DebugLogExporter through LoggingModule from the captured Application and a flag read
 * from the environment.
 */
package com.evmemex

import android.app.Application

import com.evmemex.logging.DebugLogExporter
import com.evmemex.logging.LoggingModule

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class DebugLogExporterDefinition(val application: Application) : Function2<Scope, DefinitionParameters, DebugLogExporter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DebugLogExporter {
        // An I2GEnvironment must be resolvable from this scope, because Koin's get throws when no
        // definition exists for it.
        val i2GEnvironment = scope.get<I2GEnvironment>()
        // Only debug.fileLoggingEnabled is taken from the environment, and provideDebugLogExporter
        // decides how to use it.
        return LoggingModule.provideDebugLogExporter(
            i2GEnvironment.debug.fileLoggingEnabled,
            application
        )
    }
}
