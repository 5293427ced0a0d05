/*
 * Combines a collapse flag and a tab into one ToolbarCollapse command, so the header state and the
 * tab it belongs to arrive together in a single value.
 */
package com.evmemex.jobs.pages.details.ui

import com.evmemex.jobs.pages.details.feature.JobsDetailsContract

private object JobsDetailsViewCommandsToolbarCollapse
    : ((Boolean, JobsDetailsContract.JobTabs) -> JobsDetailsContract.JobDetailsCommand.HeaderCommands.ToolbarCollapse) {

    override fun invoke(
        collapse: Boolean,
        tab: JobsDetailsContract.JobTabs
    ): JobsDetailsContract.JobDetailsCommand.HeaderCommands.ToolbarCollapse =
        JobsDetailsContract.JobDetailsCommand.HeaderCommands.ToolbarCollapse(collapse, tab)

}
