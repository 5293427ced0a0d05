/*
 * Handles an add-location click by giving the command's address to the presenter's addAddressField
 * and returning the follow-up command it builds.
 */
package com.evmemex.jobs.pages.create.feature

internal class AddLocationClickHandler (
    private val presenter: JobsCreatePresenter
) : (JobsCreateContract.JobsCreateCommand.AddLocationClick) -> JobsCreateContract.JobsCreateCommand {
    override fun invoke(command: JobsCreateContract.JobsCreateCommand.AddLocationClick): JobsCreateContract.JobsCreateCommand {
        return presenter.addAddressField(command.address)
    }
}
