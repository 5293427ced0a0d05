/*
 * When the job name loses focus, saves the command's job name through the presenter and returns
 * the command that saveName produces.
 */
package com.evmemex.jobs.pages.create.feature

internal class FocusAwayHandler (
    private val presenter: JobsCreatePresenter
) : (JobsCreateContract.JobsCreateCommand.FocusAway) -> JobsCreateContract.JobsCreateCommand {
    override fun invoke(command: JobsCreateContract.JobsCreateCommand.FocusAway): JobsCreateContract.JobsCreateCommand {
        return presenter.saveName(command.jobName)
    }
}
