/*
 * Replaces a job's locally stored contacts with the list fetched from the server, from a
 * persisted, network-requiring queue task in the job's group. A missing local job, or one without
 * a server id, ends the run with no request.
 */
package com.evmemex.projects.workers

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.jobs.JobsDao
import com.evmemex.di.getDI
import com.evmemex.job.BaseJob
import com.evmemex.jobs.network.JobApiService
import com.evmemex.network.response.bodyOrThrow

class ProjectGetAllContacts(private val localId: String) : BaseJob(Params(BaseJob.Priority.NORMAL.ordinal)
        .requireNetwork()
        .singleInstanceBy("jobs_portal_contacts_get_$localId")
        .groupBy(ProjectAllJob.getJobGroup(localId))
        .persist()
) {
    override fun onRunWithContext() {
        jobsDao.get(localId).sync().result?.let {
            it.serverId?.let { id ->
                apiService.contacts(id).execute()
                        .bodyOrThrow()
                        .entities
                        .also { contacts ->
                            jobsDao.replaceContacts(localId, *contacts.toTypedArray()).blockingAwait()
                        }
            }
        }
    }

    private val apiService: JobApiService by getDI().providerDelegate()
    private val jobsDao: JobsDao by getDI().providerDelegate()

    override fun onAdded() {}
}
