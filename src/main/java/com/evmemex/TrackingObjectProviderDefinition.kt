/*
 * Supplies TrackingObjectProvider as a TrackingObjectProviderImpl.
 */
package com.evmemex

import com.evmemex.tracking.TrackingObjectProviderImpl
import com.evmemex.tracking.providers.TrackingObjectProvider

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TrackingObjectProviderDefinition : Function2<Scope, DefinitionParameters, TrackingObjectProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TrackingObjectProvider {
        // Each invocation creates a separate instance, and nothing is taken from the scope or the
        // definition parameters.
        return TrackingObjectProviderImpl()
    }
}
