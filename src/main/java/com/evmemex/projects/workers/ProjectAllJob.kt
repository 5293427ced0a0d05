/*
 * Queues the work that refreshes one project, identified by its local job id, on a shared
 * JobManager. syncAndGet hands off three jobs without waiting. get chains the project fetch and
 * the contacts fetch as Rx streams. The companion builds the group name that the delete jobs use
 * to share a queue group.
 */
package com.evmemex.projects.workers

import com.birbit.android.jobqueue.JobManager
import com.evmemex.job.fancyAddRxJobInBackground
import com.evmemex.rx.onCompleteEmitSingleUnit
import io.reactivex.Single

/**
 * Sync, get project details and then get contacts
 */
class ProjectAllJob(
        private val localJobId:String,
        private val jobManager: JobManager) {

    /**
     * All three are added at once and none waits for the others to finish.
     */
    fun syncAndGet() {
        jobManager.addJobInBackground(ProjectSyncJob(localJobId))
        jobManager.addJobInBackground(ProjectGetJob(localJobId))
        jobManager.addJobInBackground(ProjectGetAllContacts(localJobId))
    }

    /**
     * The contacts fetch starts only after the project fetch completes; an error from the first
     * job stops the chain and reaches the subscriber.
     */
    fun get(): Single<Unit> = jobManager.fancyAddRxJobInBackground(ProjectGetJob(localJobId))
            .onCompleteEmitSingleUnit()
            .flatMapCompletable { jobManager.fancyAddRxJobInBackground(ProjectGetAllContacts(localJobId)) }
            .onCompleteEmitSingleUnit()

    companion object {
        // For example, "abc" gives "Job_sync_abc".
        fun getJobGroup(localId: String): String = "Job_sync_" + localId
    }
}
