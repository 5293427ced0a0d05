/*
 * Wraps a tab in a TabSelected command; the tab passes through unchanged, so its value alone
 * decides which tab the handler acts on.
 */
package com.evmemex.jobs.pages.details.ui

import com.evmemex.jobs.pages.details.feature.JobsDetailsContract

private object JobsDetailsViewCommandsTabSelected
    : ((JobsDetailsContract.JobTabs) -> JobsDetailsContract.JobDetailsCommand.TabSelected) {

    override fun invoke(tab: JobsDetailsContract.JobTabs): JobsDetailsContract.JobDetailsCommand.TabSelected =
        JobsDetailsContract.JobDetailsCommand.TabSelected(tab)

}
