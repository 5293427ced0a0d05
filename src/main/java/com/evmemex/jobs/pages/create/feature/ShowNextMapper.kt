package com.evmemex.jobs.pages.create.feature

internal class ShowNextMapper (
    private val jobName: String
) : (Boolean) -> JobsCreateContract.JobsCreateViewEffect.ShowNext {
    /**
     * Next shows only when the flag is true and jobName is not blank, the form's rule for the name.
     * For example, true with "" or " " gives false.
     */
    override fun invoke(validClient: Boolean) = JobsCreateContract.JobsCreateViewEffect.ShowNext(validClient && jobName.isNotBlank())
}
