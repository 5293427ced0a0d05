/*
 * Deletes one job attachment on the server from a persisted, network-requiring queue task. The
 * local job record is read first, to map the local job and attachment ids to their server ids
 * before the delete call.
 */
package com.evmemex.projects.workers

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.jobs.JobsDao
import com.evmemex.di.getDI
import com.evmemex.job.BaseJob
import com.evmemex.jobs.network.JobApiService
import com.evmemex.network.response.throwIfError

/**
 * Shares the job's queue group, so it runs one at a time with that job's other grouped tasks.
 */
class ProjectDeleteFileJob(private val localJobId: String, private val fileId: String) :
        BaseJob(
                Params(BaseJob.Priority.NORMAL.ordinal)
                        .requireNetwork()
                        .groupBy(ProjectAllJob.getJobGroup(localJobId))
                        .persist()
        ) {

    private val jobsDao: JobsDao by getDI().providerDelegate()
    private val apiService: JobApiService by getDI().providerDelegate()

    override fun onRunWithContext() {
        // A missing local job fails the run by throwing instead of skipping quietly.
        val job = jobsDao.get(localJobId).sync().result
                ?: throw Exception("Job $localJobId doesn't exits or has been deleted")

        // If no attachment has this id, file is null and no request is made.
        val file = job.attachments.find { it._id == fileId }
        // Only files and jobs already known to the server need a remote delete
        if (file?.serverId != null && !job.serverId.isNullOrEmpty()) {
            apiService.deleteAttachment(jobId = job.serverId!!, fileId = file.serverId!!)
                    .execute().throwIfError()
        }
    }

    override fun onAdded() {}
}
