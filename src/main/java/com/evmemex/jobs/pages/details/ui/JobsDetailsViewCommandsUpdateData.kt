/*
 * Wraps an adapter item of job details items in an UpdateData command; the item is passed on
 * unchanged, without being read or checked here.
 */
package com.evmemex.jobs.pages.details.ui

import com.evmemex.jobs.pages.details.feature.JobDetailsItems
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract
import com.evmemex.widget.AdapterItem2

private object JobsDetailsViewCommandsUpdateData
    : ((AdapterItem2<JobDetailsItems>) -> JobsDetailsContract.JobDetailsCommand.UpdateData) {

    override fun invoke(data: AdapterItem2<JobDetailsItems>): JobsDetailsContract.JobDetailsCommand.UpdateData =
        JobsDetailsContract.JobDetailsCommand.UpdateData(data)

}
