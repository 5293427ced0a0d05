/*
 * Koin definition that binds UpdatePushTokenJobFactory to the UpdatePushTokenJobUtils object; it
 * is registered as a single in AppLayer.addDIModule and ignores its arguments.
 */
package com.evmemex

import com.evmemex.push.UpdatePushTokenJobFactory
import com.evmemex.push.UpdatePushTokenJobUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UpdatePushTokenJobFactoryDefinition  : Function2<Scope, DefinitionParameters, UpdatePushTokenJobFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UpdatePushTokenJobFactory {
        return UpdatePushTokenJobUtils
    }
}
