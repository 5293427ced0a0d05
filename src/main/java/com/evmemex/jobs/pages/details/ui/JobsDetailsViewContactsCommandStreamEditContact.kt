/*
 * Turns a contact row into an EditContact command for that contact.
 */
package com.evmemex.jobs.pages.details.ui

import com.evmemex.jobs.pages.details.feature.JobsDetailsContract
import com.evmemex.jobs.pages.details.feature.contacts.JobsContactItem

private object JobsDetailsViewContactsCommandStreamEditContact
    : ((JobsContactItem.Contact) -> JobsDetailsContract.JobDetailsCommand.ContactCommand.EditContact) {

    // Only contact.item goes into EditContact; the rest of the Contact wrapper is dropped at this
    // point.
    override fun invoke(contact: JobsContactItem.Contact): JobsDetailsContract.JobDetailsCommand.ContactCommand.EditContact =
        JobsDetailsContract.JobDetailsCommand.ContactCommand.EditContact(contact.item)

}
