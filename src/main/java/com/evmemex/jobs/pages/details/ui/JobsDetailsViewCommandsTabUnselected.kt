package com.evmemex.jobs.pages.details.ui

import com.evmemex.jobs.pages.details.feature.JobsDetailsContract

/**
 * Counterpart of JobsDetailsViewCommandsTabSelected: the same tab value goes into TabUnselected instead.
 */
private object JobsDetailsViewCommandsTabUnselected
    : ((JobsDetailsContract.JobTabs) -> JobsDetailsContract.JobDetailsCommand.TabUnselected) {

    override fun invoke(tab: JobsDetailsContract.JobTabs): JobsDetailsContract.JobDetailsCommand.TabUnselected =
        JobsDetailsContract.JobDetailsCommand.TabUnselected(tab)

}
