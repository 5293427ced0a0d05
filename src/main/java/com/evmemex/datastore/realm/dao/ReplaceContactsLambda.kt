package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.jobs.JobsContactData
import com.evmemex.datastore.model.jobs.JobsDataMutable

/**
 * (JobsDataMutable) -> Unit : Delegate definition to process a new list of contacts.
 */
class ReplaceContactsLambda(private val contactData: Array<out JobsContactData?>) : (JobsDataMutable) -> Unit {
    override fun invoke(mutate: JobsDataMutable) {
        // Clears first, so the project ends with exactly the given contacts; an empty array
        // removes every contact.
        mutate.contacts.clear()
        mutate.contacts.addAll(contactData.map { it as JobsContactData })
    }
}
