/*
 * Turns each description text change into a DescriptionChanges command carrying that text
 * unchanged, so every emission, including an empty string, reaches the handler.
 */
package com.evmemex.jobs.pages.details.ui

import com.evmemex.jobs.pages.details.feature.JobsDetailsContract

private object JobsDetailsViewJobDetailsCommandStreamDescriptionChanges : (String) -> JobsDetailsContract.JobDetailsCommand.DetailsCommand.DescriptionChanges {
    override fun invoke(
        description: String
    ): JobsDetailsContract.JobDetailsCommand.DetailsCommand.DescriptionChanges =
        JobsDetailsContract.JobDetailsCommand.DetailsCommand.DescriptionChanges(
            description
        )
}
