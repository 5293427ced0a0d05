/*
 * Resolves a JobManager from the container that getDI returns for the owner object, selected by
 * the stored qualifier.
 */
package com.evmemex.document

import com.birbit.android.jobqueue.JobManager
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

class JobManagerProvider(
	private val tag: Qualifier
) : (Any) -> JobManager {

	override fun invoke(thisRef: Any) = getDI(thisRef).instanceFromType(JobManager::class, tag)
}
