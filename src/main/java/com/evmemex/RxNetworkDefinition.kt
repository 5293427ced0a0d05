/*
 * Builds RxNetwork as RxNetworkImpl2 around the Application captured at construction.
 */
package com.evmemex

import android.app.Application

import com.evmemex.network.RxNetwork
import com.evmemex.network.RxNetworkImpl2

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class RxNetworkDefinition(private val application: Application): Function2<Scope, DefinitionParameters, RxNetwork> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RxNetwork {
        // The application comes from this class's constructor, not from the scope, so the
        // definition must be created with it before it is registered.
        return RxNetworkImpl2(application)
    }
}
