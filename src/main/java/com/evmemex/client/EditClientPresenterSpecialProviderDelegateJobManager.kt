/*
 * Resolves a JobManager from the container that getDI returns for the given reference, using the
 * Koin qualifier passed at construction, which may be null.
 */
package com.evmemex.client

import com.birbit.android.jobqueue.JobManager
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

internal class EditClientPresenterSpecialProviderDelegateJobManager(
    private val tag: Qualifier?
): (Any) -> JobManager {

    override fun invoke(ref: Any): JobManager {
        return getDI(ref).instanceFromType(JobManager::class, this.tag)
    }
}
