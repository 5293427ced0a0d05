/*
 * Predicate that is true for a contact whose _id equals the id given at construction.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.jobs.JobsContactData

internal class DeleteContactMatchLambda(private val contactId : String) : ((JobsContactData) -> Boolean) {
    override fun invoke(contact: JobsContactData): Boolean {
        return contact._id == contactId
    }
}
