package com.evmemex.jobs.pages.details.ui

import com.evmemex.jobs.pages.details.feature.JobsDetailsContract

/**
 * Counterpart of JobsDetailsViewCommands6: the same tab value goes into TabUnselected instead.
 */
private object JobsDetailsViewCommands7
    : ((JobsDetailsContract.JobTabs) -> JobsDetailsContract.JobDetailsCommand.TabUnselected) {

    override fun invoke(it: JobsDetailsContract.JobTabs): JobsDetailsContract.JobDetailsCommand.TabUnselected =
        JobsDetailsContract.JobDetailsCommand.TabUnselected(it)

}
