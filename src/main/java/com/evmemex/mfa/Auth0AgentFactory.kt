/*
 * Creates a fresh Auth0Agent on each getWorkflow call, resolving its three constructor
 * dependencies from getDI().
 */
package com.evmemex.mfa

import com.evmemex.di.getDI

object Auth0AgentFactory : Auth0WorkflowFactory {
    override fun getWorkflow() = getDI().let { di ->
        Auth0Agent(
            schedulers = di.instance(),
            apiManager = di.instance(),
            authTokenProvider = di.instance()
        )
    }
}
