/*
 * Maps a Unit trigger to the OpenMail command object and does not use the trigger value.
 */
package com.evmemex.jobs.pages.contacts

internal object OpenMailCommand : (Unit) -> JobContactDetailContract.JobsContactCommand.OpenMail {
    override fun invoke(v: Unit): JobContactDetailContract.JobsContactCommand.OpenMail {
        return JobContactDetailContract.JobsContactCommand.OpenMail
    }
}
