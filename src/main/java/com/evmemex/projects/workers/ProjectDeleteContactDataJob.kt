/*
 * Deletes one contact from a project. The local row is removed first. If the contact has a server
 * id, the server copy is deleted next and the contact list is fetched again. Last, the contact key
 * is marked deleted. The job is persisted, needs a network, runs once per project and contact
 * pair, and shares the project's queue group.
 */
package com.evmemex.projects.workers

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.jobs.JobContactsDao
import com.evmemex.datastore.model.jobs.JobsContactData
import com.evmemex.datastore.model.jobs.JobsDao
import com.evmemex.datastore.model.jobs.JobsData
import com.evmemex.di.getDI
import com.evmemex.di.instance
import com.evmemex.di.providerDelegate
import com.evmemex.job.BaseJob
import com.evmemex.jobs.network.JobApiService
import com.evmemex.network.response.throwIfError

class ProjectDeleteContactDataJob (
        private val localId: String,
        private val contactsLocalId: String
): BaseJob(
        Params(BaseJob.Priority.UI.ordinal)
                .requireNetwork()
                .singleInstanceBy("jobs_portal_contacts_delete_${localId}_$contactsLocalId")
                .groupBy(ProjectAllJob.getJobGroup(localId))
                .persist()
        ) {

    private val apiService by providerDelegate<JobApiService>()
    private val jobsDao by providerDelegate<JobsDao>()

    override fun onRunWithContext() {
        // A missing job or job server id ends the run quietly, with nothing deleted.
        val jobData = jobsDao.get(localId).sync().result ?: return
        val jobServerId = jobData.serverId ?: return

        val contactData = jobsDao.getContact(contactsLocalId).sync().result ?: return

        if (contactData.serverId != null) {
            // The local row is gone before the server call; if that call throws, the key is never
            // marked deleted.
            jobsDao.deleteContact(localId, contactsLocalId).blockingAwait()

            apiService.deleteContact(jobServerId, contactData.serverId!!).execute().throwIfError()

            // This runs the contacts refresh inline on this thread rather than queuing it.
            ProjectGetAllContacts(localId).onRunWithContext()
        } else {
            // A contact with no server id exists only locally, so no request is sent.
            jobsDao.deleteContact(localId, contactsLocalId).blockingAwait()
        }

        // Reached on both branches, but only when no earlier step threw.
        getDI().instance<JobContactsDao>().markKeyDeleted(contactsLocalId).sync()
    }

    override fun onAdded() {}
}
