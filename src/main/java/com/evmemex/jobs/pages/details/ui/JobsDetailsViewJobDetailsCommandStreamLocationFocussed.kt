/*
 * Turns a focus change of the location field into the LocationFocussed command.
 */
package com.evmemex.jobs.pages.details.ui

import com.evmemex.jobs.pages.details.feature.JobsDetailsContract

private object JobsDetailsViewJobDetailsCommandStreamLocationFocussed : (Boolean) -> JobsDetailsContract.JobDetailsCommand.DetailsCommand.LocationFocussed {
    /**
     * The focused flag is ignored, so gaining and losing focus both give the same value.
     */
    override fun invoke(focused: Boolean): JobsDetailsContract.JobDetailsCommand.DetailsCommand.LocationFocussed =
        JobsDetailsContract.JobDetailsCommand.DetailsCommand.LocationFocussed
}
