/*
 * Supplies JobsControllerFactory with the JobsControllerFactoryImpl from the projects delegates
 * package.
 */
package com.evmemex

import com.evmemex.jobs.common.JobsControllerFactory
import com.evmemex.projects.delegates.JobsControllerFactoryImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object JobsControllerFactoryDefinition : Function2<Scope, DefinitionParameters, JobsControllerFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): JobsControllerFactory {
        // No dependencies are taken from the scope, and each invocation builds a separate
        // JobsControllerFactoryImpl.
        return JobsControllerFactoryImpl()
    }
}
