/*
 * Creates or updates one project contact on the server, then refreshes the project's contacts
 * inline. If the project has no server id, it queues a ProjectSyncJob and then a new copy of
 * itself, and returns without sending anything. The copy shares ProjectAllJob's group for this
 * project.
 */
package com.evmemex.projects.workers

import com.birbit.android.jobqueue.JobManager
import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.jobs.JobsContactData
import com.evmemex.datastore.model.jobs.JobsDao
import com.evmemex.datastore.model.jobs.JobsData
import com.evmemex.di.di
import com.evmemex.di.providerDelegate
import com.evmemex.job.BaseJob
import com.evmemex.jobs.network.JobApiService
import com.evmemex.jobs.network.JobContactRequest
import com.evmemex.network.response.throwIfError

class ProjectSaveContactJob(
    private val localId: String,
    private val localContactId: String
) : BaseJob(
    Params(BaseJob.Priority.UI.ordinal)
        .requireNetwork()
        .singleInstanceBy("jobs_portal_contacts_save_${localId}_$localContactId")
        .groupBy(ProjectAllJob.getJobGroup(localId))
        .persist()
) {
    private val apiService: JobApiService by providerDelegate()
    private val jobsDao: JobsDao by providerDelegate()

    override fun onAdded() {}

    override fun onRunWithContext() {
        // A missing row also yields a null server id, so it takes the re-queue path below.
        var jobsData = jobsDao.get(localId).sync()?.result as JobsData?
        val localServerId = jobsData?.serverId

        // The project is not on the server yet: sync it first, then retry saving the contact
        if (localServerId == null) {
            val jobManager: JobManager = di.instance()
            jobManager.addJobInBackground(ProjectSyncJob(localId))
            jobManager.addJobInBackground(ProjectSaveContactJob(localId, localContactId))
            return
        }

        // Reads the row again and ends quietly if the row or its server id is gone.
        jobsData = jobsDao.get(localId).sync()?.result as JobsData? ?: return
        val jobServerId = jobsData.serverId ?: return

        // A missing contact row ends the job without a server call.
        val contact = jobsDao.getContact(localContactId).sync()?.result as JobsContactData? ?: return
        // A contact with no server id is created under the project, and any other contact is saved
        // under its existing server id.
        if (contact.serverId == null) {
            apiService.createContact(jobServerId, contact.toJobRequest()).execute().throwIfError()
        } else {
            val localContactServerId = checkNotNull(contact.serverId)
            apiService.saveContact(jobServerId, localContactServerId, contact.toJobRequest()).execute().throwIfError()
        }
        // This runs on the same thread only after the call above succeeded, so a failure while
        // refreshing fails this job as well.
        ProjectGetAllContacts(localId).onRunWithContext()
    }

    /**
     * Copies the five contact fields in the order the request constructor takes them.
     */
    private fun JobsContactData.toJobRequest(): JobContactRequest =
        JobContactRequest(
            givenNames,
            surname,
            phone,
            email,
            role
        )
}
