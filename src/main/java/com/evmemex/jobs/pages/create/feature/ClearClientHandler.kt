/*
 * Answers a clear-client command with the result of the presenter's clearClient; nothing inside
 * the command is read.
 */
package com.evmemex.jobs.pages.create.feature

internal class ClearClientHandler (
    private val presenter: JobsCreatePresenter
) : (JobsCreateContract.JobsCreateCommand.ClearClient) -> JobsCreateContract.JobsCreateCommand {

    override fun invoke(command: JobsCreateContract.JobsCreateCommand.ClearClient): JobsCreateContract.JobsCreateCommand {
        return presenter.clearClient()
    }
}
