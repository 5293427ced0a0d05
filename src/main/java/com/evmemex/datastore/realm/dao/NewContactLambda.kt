package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.jobs.JobsContactDataMutable

/**
 * (JobsContactDataMutable) -> Unit delegate to assign the project id to a new contact, then
 * pass the contact into another delegate to fill in the contact information.
 * @param jobId String the id of the project
 * @param block ((JobsContactDataMutable) -> Unit) pass-off to constructor delegate
 */
class NewContactLambda(
    private val jobId: String,
    private val block: (JobsContactDataMutable) -> Unit
) : (JobsContactDataMutable) -> Unit {
    override fun invoke(contact: JobsContactDataMutable) {
        // The job id is set before block runs, so block can read it, and block may still overwrite
        // it.
        contact.jobId = jobId
        block(contact)
    }
}
