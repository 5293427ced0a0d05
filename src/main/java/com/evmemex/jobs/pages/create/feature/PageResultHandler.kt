/*
 * Hands the result carried by a PageResult command to the presenter's parseResult and returns the
 * resulting stream of commands unchanged.
 */
package com.evmemex.jobs.pages.create.feature

import io.reactivex.ObservableSource

internal class PageResultHandler (
    private val presenter: JobsCreatePresenter
) : (JobsCreateContract.JobsCreateCommand.PageResult) -> ObservableSource<out JobsCreateContract.JobsCreateCommand> {

    override fun invoke(command: JobsCreateContract.JobsCreateCommand.PageResult): ObservableSource<out JobsCreateContract.JobsCreateCommand> {
        return presenter.parseResult(command.result)
    }
}
