/*
 * Binds PermissionErrorDelegate to RxPermissionErrorDelegate.
 */
package com.evmemex

import com.evmemex.uipattern.PermissionErrorDelegate
import com.evmemex.uipattern.RxPermissionErrorDelegate

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PermissionErrorDelegateDefinition : Function2<Scope, DefinitionParameters, PermissionErrorDelegate> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PermissionErrorDelegate {
        // A new delegate is built on each invocation, so whether callers share one depends on
        // whether the definition is registered as single or factory.
        return RxPermissionErrorDelegate()
    }

}
