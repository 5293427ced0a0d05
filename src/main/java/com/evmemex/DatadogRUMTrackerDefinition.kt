/*
 * Binds DatadogRUMTracker to the DatadogRUMTrackerImpl object.
 */
package com.evmemex

import com.evmemex.logging.datadog.DatadogRUMTracker
import com.evmemex.logging.datadog.DatadogRUMTrackerImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DatadogRUMTrackerDefinition : Function2<Scope, DefinitionParameters, DatadogRUMTracker> {
    /**
     * Nothing is constructed here: every resolution returns that same object, whatever the scope
     * or parameters.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DatadogRUMTracker {
        return DatadogRUMTrackerImpl
    }
}
