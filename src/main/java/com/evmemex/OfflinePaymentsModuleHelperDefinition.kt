/*
 * Creates the OfflinePaymentsModuleHelper as an OfflineModuleHelperImpl wired to the JobManager
 * from the same Koin scope, so a JobManager definition must be resolvable there.
 */
package com.evmemex

import com.birbit.android.jobqueue.JobManager
import com.evmemex.document.OfflineModuleHelperImpl
import com.evmemex.payments.offline.OfflinePaymentsModuleHelper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OfflinePaymentsModuleHelperDefinition :
    Function2<Scope, DefinitionParameters, OfflinePaymentsModuleHelper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OfflinePaymentsModuleHelper {
        // Each invoke builds a new helper around the resolved JobManager.
        return OfflineModuleHelperImpl(scope.get<JobManager>())
    }
}
