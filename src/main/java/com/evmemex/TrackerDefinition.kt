/*
 * Delegates building the Tracking binding to AppLayer.buildTracker.
 */
package com.evmemex

import android.app.Application

import com.evmemex.tracking.Tracking

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class TrackerDefinition(private val provideTracker: Boolean,
                        private val application: Application
) : Function2<Scope, DefinitionParameters, Tracking> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Tracking {
        // The scope, the provideTracker flag and the application are passed through unchanged,
        // with false as the fourth argument, and the parameters are not used.
        return AppLayer.buildTracker(scope, provideTracker, application, false)
    }
}
