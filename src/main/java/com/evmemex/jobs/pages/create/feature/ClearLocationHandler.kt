/*
 * Passes the whole clear-location command to the presenter's clearLocation, which reads whatever
 * fields it needs, and returns the command that call yields.
 */
package com.evmemex.jobs.pages.create.feature

internal class ClearLocationHandler (
    private val presenter: JobsCreatePresenter
) : (JobsCreateContract.JobsCreateCommand.ClearLocation) -> JobsCreateContract.JobsCreateCommand {
    override fun invoke(command: JobsCreateContract.JobsCreateCommand.ClearLocation): JobsCreateContract.JobsCreateCommand {
        return presenter.clearLocation(command)
    }
}
