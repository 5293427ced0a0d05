/*
 * Pairs a saved job id with a SaveLoading command whose flag is false. The id is wrapped with
 * toOptional from the project's rx helpers.
 */
package com.evmemex.jobs.pages.create.feature

import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional

internal object SaveClickMapper : (String) -> Pair<JobsCreateContract.JobsCreateCommand.SaveLoading, Optional<String>> {
    override fun invoke(jobId: String): Pair<JobsCreateContract.JobsCreateCommand.SaveLoading, Optional<String>> {
        return JobsCreateContract.JobsCreateCommand.SaveLoading(false) to jobId.toOptional()
    }
}
