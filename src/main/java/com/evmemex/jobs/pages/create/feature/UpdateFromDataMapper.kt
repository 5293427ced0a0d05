/*
 * Copies the data from an UpdateFromData command unchanged into an AdapterData view effect, so the
 * view's adapter receives the new state.
 */
package com.evmemex.jobs.pages.create.feature

internal object UpdateFromDataMapper : (JobsCreateContract.JobsCreateCommand.UpdateFromData) -> JobsCreateContract.JobsCreateViewEffect.AdapterData {
    override fun invoke(command: JobsCreateContract.JobsCreateCommand.UpdateFromData): JobsCreateContract.JobsCreateViewEffect.AdapterData {
        return JobsCreateContract.JobsCreateViewEffect.AdapterData(command.data)
    }
}
