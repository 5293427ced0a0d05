/*
 * Builds an Auth0 client for Koin from the client id and Auth0 URL held by the I2GEnvironment in
 * the same scope.
 */
package com.evmemex

import com.auth0.android.Auth0
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object Auth0Definition : Function2<Scope, DefinitionParameters, Auth0> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Auth0 {
        // The environment must already be registered in this scope.
        val environment = scope.get<I2GEnvironment>()
        return Auth0(environment.keys.auth0.clientId, environment.type.auth0Url.toString())
    }
}
