/*
 * Turns an add-client click into a single view effect by passing the command's job name to the
 * presenter's saveAndOpenClientSelector and returning that result unchanged.
 */
package com.evmemex.jobs.pages.create.feature

import io.reactivex.SingleSource

internal class AddClientClickHandler (
    private val presenter: JobsCreatePresenter
) : (JobsCreateContract.JobsCreateCommand.AddClientClick) -> SingleSource<out JobsCreateContract.JobsCreateViewEffect> {
    override fun invoke(command: JobsCreateContract.JobsCreateCommand.AddClientClick): SingleSource<out JobsCreateContract.JobsCreateViewEffect> {
        return presenter.saveAndOpenClientSelector(command.jobName)
    }
}
