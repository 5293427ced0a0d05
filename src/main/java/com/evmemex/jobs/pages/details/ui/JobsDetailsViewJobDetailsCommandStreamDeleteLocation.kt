/*
 * Wraps the location string to remove in a DeleteLocation command; the string is passed unchanged
 * and is not matched against anything here.
 */
package com.evmemex.jobs.pages.details.ui

import com.evmemex.jobs.pages.details.feature.JobsDetailsContract

private object JobsDetailsViewJobDetailsCommandStreamDeleteLocation : (String) -> JobsDetailsContract.JobDetailsCommand.DetailsCommand.DeleteLocation {
    override fun invoke(location: String): JobsDetailsContract.JobDetailsCommand.DetailsCommand.DeleteLocation =
        JobsDetailsContract.JobDetailsCommand.DetailsCommand.DeleteLocation(location)
}
