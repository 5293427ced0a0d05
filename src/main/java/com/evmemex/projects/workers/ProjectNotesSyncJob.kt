/*
 * Uploads a project's locally stored notes to the server as a persisted background job that needs
 * network. Jobs with the same save_<localId> group run one after another in the job queue.
 */
package com.evmemex.projects.workers

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.jobs.JobsDao
import com.evmemex.datastore.model.jobs.JobsData
import com.evmemex.di.providerDelegate
import com.evmemex.job.BaseJob
import com.evmemex.jobs.network.JobApiService
import com.evmemex.network.response.throwIfError
import timber.log.Timber

class ProjectNotesSyncJob(
    private val localId: String
) : BaseJob(
    Params(BaseJob.Priority.BACKGROUND.ordinal)
        .requireNetwork()
        .groupBy("save_$localId")
        .persist()
) {

    private val jobsDao: JobsDao by providerDelegate()
    private val apiService: JobApiService by providerDelegate()

    override fun onAdded() {}

    /**
     * Every failure is logged and thrown on, so a caller running it inline stops before it
     * fetches the server's copy over the unsent notes.
     */
    override fun onRunWithContext() {
        try {
            // If no project row exists, the job ends quietly without an error.
            val jobsData = jobsDao.get(localId).sync()?.let {
                (it.result as JobsData?)
            } ?: return
            // A row without notes counts as a failure and is thrown.
            val notes = jobsData.notes ?: throw Exception("notes for jobId $localId doesn't exist")
            val serverId = jobsData.serverId

            // Empty notes, or a project with no server id yet, are skipped without an error.
            if (notes.content.isNotEmpty() && serverId != null) {
                apiService.updateNotes(serverId, notes).execute().throwIfError()
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            throw ex
        }
    }
}
