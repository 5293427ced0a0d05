package com.evmemex

import com.evmemex.push.UpdatePushTokenJobFactory
import com.evmemex.push.UpdatePushTokenJobUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Returns the UpdatePushTokenJobUtils object, so every resolution yields the same factory
 * instance.
 */
object UpdatePushTokenJobFactoryDefinition  : Function2<Scope, DefinitionParameters, UpdatePushTokenJobFactory> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): UpdatePushTokenJobFactory {
        return UpdatePushTokenJobUtils
    }
}
