/*
 * Binds JobSyncFactory to JobSyncFactoryImpl for Koin; each invoke builds a new instance and uses
 * neither scope nor params.
 */
package com.evmemex

import com.evmemex.jobs.datasource.JobSyncFactory
import com.evmemex.projects.delegates.JobSyncFactoryImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object JobSyncFactoryDefinition: Function2<Scope, DefinitionParameters, JobSyncFactory> {
    override fun invoke(scope: Scope, params: DefinitionParameters): JobSyncFactory =
        JobSyncFactoryImpl()
}
