package com.evmemex.jobs.pages.create.feature

internal class ShowNextMapper (
    private val jobName: String
) : (Boolean) -> JobsCreateContract.JobsCreateViewEffect.ShowNext {
    /**
     * Next shows only when the flag is true and jobName is non-empty. For example, true with ""
     * gives false, and " " counts as non-empty.
     */
    override fun invoke(it: Boolean) = JobsCreateContract.JobsCreateViewEffect.ShowNext(it && jobName.length > 0)
}
