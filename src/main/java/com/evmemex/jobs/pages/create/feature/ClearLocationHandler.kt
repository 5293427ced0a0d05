package com.evmemex.jobs.pages.create.feature

internal class ClearLocationHandler (
    private val presenter: JobsCreatePresenter
) : (JobsCreateContract.JobsCreateCommand.ClearLocation) -> JobsCreateContract.JobsCreateCommand {
    override fun invoke(it: JobsCreateContract.JobsCreateCommand.ClearLocation): JobsCreateContract.JobsCreateCommand {
        // Unlike the other handlers, this one passes the whole ClearLocation command to the
        // presenter.
        return presenter.clearLocation(it)
    }
}
