/*
 * Supplies I2gThreatMetrix as an I2gThreatMetrixImpl bound to the given Application.
 */
package com.evmemex

import android.app.Application

import com.evmemex.threatmetrix.I2gThreatMetrix
import com.evmemex.threatmetrix.I2gThreatMetrixImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ThreatMetrixDefinition(val application: Application) : Function2<Scope, DefinitionParameters, I2gThreatMetrix> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): I2gThreatMetrix {
        // Each call constructs a new implementation, and the scope and parameters are ignored, so
        // the application is its only input.
        return I2gThreatMetrixImpl(application)
    }
}
