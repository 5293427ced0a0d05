/*
 * Koin definition that returns the Auth0AgentFactory object as the Auth0WorkflowFactory; it
 * constructs nothing and ignores both scope and parameters.
 */
package com.evmemex

import com.evmemex.mfa.Auth0AgentFactory
import com.evmemex.mfa.Auth0WorkflowFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object Auth0WorkflowFactoryDefinition  : Function2<Scope, DefinitionParameters, Auth0WorkflowFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Auth0WorkflowFactory {
        return Auth0AgentFactory
    }
}
