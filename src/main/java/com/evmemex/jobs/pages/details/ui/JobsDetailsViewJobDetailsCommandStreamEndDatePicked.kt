/*
 * Wraps a picked Date in an EndDatePicked command; StartDatePicked takes the same Date type, so
 * only the command type tells the two dates apart.
 */
package com.evmemex.jobs.pages.details.ui

import com.evmemex.jobs.pages.details.feature.JobsDetailsContract
import java.util.Date

private object JobsDetailsViewJobDetailsCommandStreamEndDatePicked : (Date) -> JobsDetailsContract.JobDetailsCommand.DetailsCommand.EndDatePicked {
    override fun invoke(date: Date): JobsDetailsContract.JobDetailsCommand.DetailsCommand.EndDatePicked =
        JobsDetailsContract.JobDetailsCommand.DetailsCommand.EndDatePicked(
            date
        )
}
