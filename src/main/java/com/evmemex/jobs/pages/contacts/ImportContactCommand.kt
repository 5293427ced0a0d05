/*
 * Wraps a Contact in an Import command, so that a looked-up contact can continue as a command.
 */
package com.evmemex.jobs.pages.contacts

import com.evmemex.datastore.model.Contact

internal object ImportContactCommand : (Contact) -> JobContactDetailContract.JobsContactCommand.Import {
    override fun invoke(v: Contact): JobContactDetailContract.JobsContactCommand.Import {
        return JobContactDetailContract.JobsContactCommand.Import(v)
    }
}
