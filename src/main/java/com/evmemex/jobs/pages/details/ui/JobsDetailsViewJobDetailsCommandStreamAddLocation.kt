/*
 * Wraps an entered location string in an AddLocation details command; the string is not checked,
 * so an empty one still produces a command.
 */
package com.evmemex.jobs.pages.details.ui

import com.evmemex.jobs.pages.details.feature.JobsDetailsContract

private object JobsDetailsViewJobDetailsCommandStreamAddLocation : (String) -> JobsDetailsContract.JobDetailsCommand.DetailsCommand.AddLocation {
    override fun invoke(location: String): JobsDetailsContract.JobDetailsCommand.DetailsCommand.AddLocation =
        JobsDetailsContract.JobDetailsCommand.DetailsCommand.AddLocation(location)
}
