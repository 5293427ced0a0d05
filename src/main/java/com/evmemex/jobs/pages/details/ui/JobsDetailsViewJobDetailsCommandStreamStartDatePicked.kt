/*
 * Wraps a picked Date in a StartDatePicked command; EndDatePicked takes the same Date type, so
 * only the command type tells the two dates apart.
 */
package com.evmemex.jobs.pages.details.ui

import com.evmemex.jobs.pages.details.feature.JobsDetailsContract
import java.util.Date

private object JobsDetailsViewJobDetailsCommandStreamStartDatePicked : (Date) -> JobsDetailsContract.JobDetailsCommand.DetailsCommand.StartDatePicked {
    override fun invoke(date: Date): JobsDetailsContract.JobDetailsCommand.DetailsCommand.StartDatePicked =
        JobsDetailsContract.JobDetailsCommand.DetailsCommand.StartDatePicked(
            date
        )
}
