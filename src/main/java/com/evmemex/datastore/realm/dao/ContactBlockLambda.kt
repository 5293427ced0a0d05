package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.jobs.JobsContactDataMutable

/**
 * (JobsContactDataMutable) -> Unit Delegate to fill in the contact's fields
 * @param firstName String contact's first name
 * @param lastName String contact's last name
 * @param phone String contact's phone
 * @param email String contact's email
 * @param role String contact's role within the project
 */
class ContactBlockLambda(
    private val firstName: String,
    private val lastName: String,
    private val phone: String,
    private val email: String,
    private val role: String
) : (JobsContactDataMutable) -> Unit {
    /**
     * Every field is overwritten on each call with the value as given. An empty string replaces
     * whatever the contact held.
     */
    override fun invoke(contact: JobsContactDataMutable) {
        contact.givenNames = firstName
        contact.surname = lastName
        contact.phone = phone
        contact.email = email
        contact.role = role
    }
}
