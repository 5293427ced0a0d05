/*
 * Sends contact tab button taps to the shared JobTracker. Most taps send JobTracking.ButtonTapped
 * with a ContactsAction. Opening a contact instead sends TrackingAction.ButtonTapped with the raw
 * id string plus extra fields.
 */
package com.evmemex.jobs.pages.details.feature.contacts

import com.evmemex.datastore.model.jobs.JobsContactData
import com.evmemex.jobs.tracking.JobTracker
import com.evmemex.jobs.tracking.JobTracking
import com.evmemex.tracking.TrackingAction

class ContactsTracker(
    private val tracker: JobTracker
) {

    /**
     * The trailing lambda adds event properties that identify the contact, its job and its given
     * names.
     */
    fun editContactTapped(data: JobsContactData) = tracker.trackAction(
        TrackingAction.ButtonTapped(ContactsAction.ContactsTapped.id)
    ) {
        put("contact_id", data.serverId ?: data._id)   // Fallback to local id when there is no server id
        put("job_id", data.jobId)
        put("contact_name", data.givenNames)
    }

    fun contactCreateTapped() = tracker.trackAction(
        JobTracking.ButtonTapped(ContactsAction.ContactsCreated)
    )

    fun clientPhone() = tracker.trackAction(JobTracking.ButtonTapped(ContactsAction.ClientCall))
    fun clientText() = tracker.trackAction(JobTracking.ButtonTapped(ContactsAction.ClientText))
    fun clientEmail() = tracker.trackAction(JobTracking.ButtonTapped(ContactsAction.ClientEmail))

    private enum class ContactsAction(override val id: String) : JobTracking.Identifier {
        ClientCall("phone"),
        ClientText("text_message"),
        ClientEmail("email"),
        ContactsTapped("contact_detail"),
        ContactsCreated("add_contact")
    }

}
