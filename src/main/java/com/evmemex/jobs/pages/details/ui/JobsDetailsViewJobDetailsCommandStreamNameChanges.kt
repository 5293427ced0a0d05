/*
 * Turns each job name text change into a NameChanges command carrying that text unchanged, empty
 * strings included.
 */
package com.evmemex.jobs.pages.details.ui

import com.evmemex.jobs.pages.details.feature.JobsDetailsContract

private object JobsDetailsViewJobDetailsCommandStreamNameChanges : (String) -> JobsDetailsContract.JobDetailsCommand.DetailsCommand.NameChanges {
    override fun invoke(name: String): JobsDetailsContract.JobDetailsCommand.DetailsCommand.NameChanges =
        JobsDetailsContract.JobDetailsCommand.DetailsCommand.NameChanges(name)
}
