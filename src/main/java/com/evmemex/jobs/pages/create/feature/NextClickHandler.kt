/*
 * Forwards a next click and its job name to the presenter's nextClick. The returned stream's items
 * are typed only as Any.
 */
package com.evmemex.jobs.pages.create.feature

import io.reactivex.ObservableSource

internal class NextClickHandler (
    private val presenter: JobsCreatePresenter
) : (JobsCreateContract.JobsCreateCommand.NextClick) -> ObservableSource<out Any> {

    override fun invoke(command: JobsCreateContract.JobsCreateCommand.NextClick): ObservableSource<out Any> {
        return presenter.nextClick(command.jobName)
    }
}
