/*
 * Wraps a tab value in a FabClicked command, so the handling of the click can depend on which tab
 * it names.
 */
package com.evmemex.jobs.pages.details.ui

import com.evmemex.jobs.pages.details.feature.JobsDetailsContract

private object JobsDetailsViewCommandsFabClicked
    : ((JobsDetailsContract.JobTabs) -> JobsDetailsContract.JobDetailsCommand.FabClicked) {

    override fun invoke(tab: JobsDetailsContract.JobTabs): JobsDetailsContract.JobDetailsCommand.FabClicked =
        JobsDetailsContract.JobDetailsCommand.FabClicked(tab)

}
