/*
 * Koin single definition that delegates to AppLayer.buildTracker with the provideTracker flag and
 * application captured at registration.
 */
package com.evmemex

import android.app.Application
import com.evmemex.tracking.Tracking
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class TrackingDefinition(private val provideTracker: Boolean, private val application: Application) : Function2<Scope, DefinitionParameters, Tracking> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Tracking {
        // Passing forDev as true makes buildTracker leave out LeanplumTracking and
        // FirebaseTracking.
        return AppLayer.buildTracker(scope, provideTracker, application, true)
    }
}
