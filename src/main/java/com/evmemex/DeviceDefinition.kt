/*
 * Produces the Device binding by wrapping the Application given to the constructor.
 */
package com.evmemex

import android.app.Application

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class DeviceDefinition(private val application: Application) : Function2<Scope, DefinitionParameters, Device> {
    /**
     * A new DeviceImpl is built on every invocation, so reuse depends on how the definition is
     * registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Device {
        return DeviceImpl(application)
    }
}
