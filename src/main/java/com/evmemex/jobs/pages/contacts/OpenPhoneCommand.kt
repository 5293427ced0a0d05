/*
 * Returns the OpenPhone command object for any Unit trigger, and the trigger itself is unused.
 */
package com.evmemex.jobs.pages.contacts

internal object OpenPhoneCommand : (Unit) -> JobContactDetailContract.JobsContactCommand.OpenPhone {
    override fun invoke(trigger: Unit): JobContactDetailContract.JobsContactCommand.OpenPhone {
        return JobContactDetailContract.JobsContactCommand.OpenPhone
    }
}
