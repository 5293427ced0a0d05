/*
 * Removes every contact whose _id equals the given id from a mutable job; with no match, contacts
 * stay unchanged.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.jobs.JobsDataMutable

internal class DeleteContactLambda(private val contactId : String) : ((JobsDataMutable) -> Unit) {
    override fun invoke(jobsData: JobsDataMutable) {
        jobsData.contacts.removeAll(DeleteContactMatchLambda(contactId))
    }
}
