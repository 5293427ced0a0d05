package com.evmemex.jobs.pages.contacts

internal object OpenSmsCommand : (Unit) -> JobContactDetailContract.JobsContactCommand.OpenSms {
    /**
     * OpenSms carries no data, so one shared instance is returned.
     */
    override fun invoke(p1: Unit): JobContactDetailContract.JobsContactCommand.OpenSms {
        return JobContactDetailContract.JobsContactCommand.OpenSms
    }
}
