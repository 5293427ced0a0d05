/*
 * Produces the OpenSms command object from a Unit trigger and does not read the trigger.
 */
package com.evmemex.jobs.pages.contacts

internal object OpenSmsCommand : (Unit) -> JobContactDetailContract.JobsContactCommand.OpenSms {
    override fun invoke(trigger: Unit): JobContactDetailContract.JobsContactCommand.OpenSms {
        return JobContactDetailContract.JobsContactCommand.OpenSms
    }
}
