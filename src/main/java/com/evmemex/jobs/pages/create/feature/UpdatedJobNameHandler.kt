/*
 * Re-checks whether Next should show each time the job name changes. It does this by returning the
 * presenter's showNext stream of ShowNext effects for the new name.
 */
package com.evmemex.jobs.pages.create.feature

import io.reactivex.ObservableSource

internal class UpdatedJobNameHandler (
    private val presenter: JobsCreatePresenter
) : (JobsCreateContract.JobsCreateCommand.UpdatedJobName) -> ObservableSource<out JobsCreateContract.JobsCreateViewEffect.ShowNext> {

    override fun invoke(command: JobsCreateContract.JobsCreateCommand.UpdatedJobName): ObservableSource<out JobsCreateContract.JobsCreateViewEffect.ShowNext> {
        return presenter.showNext(command.jobName)
    }
}
