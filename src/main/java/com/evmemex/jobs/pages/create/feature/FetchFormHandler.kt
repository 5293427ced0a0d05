/*
 * Starts loading the form when a FetchForm command arrives by returning the presenter's fetchForm
 * stream, which may emit zero or more follow-up commands.
 */
package com.evmemex.jobs.pages.create.feature

import io.reactivex.ObservableSource

internal class FetchFormHandler (
    private val presenter: JobsCreatePresenter
) : (JobsCreateContract.JobsCreateCommand.FetchForm) -> ObservableSource<out JobsCreateContract.JobsCreateCommand> {

    override fun invoke(command: JobsCreateContract.JobsCreateCommand.FetchForm): ObservableSource<out JobsCreateContract.JobsCreateCommand> {
        return presenter.fetchForm()
    }
}
