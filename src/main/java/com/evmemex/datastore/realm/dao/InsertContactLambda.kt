package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.jobs.JobsContactData
import com.evmemex.datastore.model.jobs.JobsDataMutable

/**
 * (JobsDataMutable) -> Unit Delegate to add a specific contact to the project
 * @param contact JobsContactData contact data model
 */
class InsertContactLambda(private val contact: JobsContactData) : (JobsDataMutable) -> Unit {
    override fun invoke(mutate: JobsDataMutable) {
        // Appends without checking for an existing entry, so invoking twice adds the contact
        // twice.
        mutate.contacts.add(contact)
    }
}
