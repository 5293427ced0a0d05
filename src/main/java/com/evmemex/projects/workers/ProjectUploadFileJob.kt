/*
 * Uploads local files as attachments to a project job on the server, running as a persisted,
 * network-requiring job in the same group as the other work for that local job id. The run first
 * makes sure the job has a server id; if not, it syncs the job and queues itself again. Each file
 * then goes through uploadFile, which failures feed into unUploadedFiles, and those ids are queued
 * as a fresh job. Only when all succeed is the job fetched again.
 */
package com.evmemex.projects.workers

import android.annotation.SuppressLint
import com.birbit.android.jobqueue.JobManager
import com.birbit.android.jobqueue.Params
import com.evmemex.I2GEnvironment
import com.evmemex.datastore.model.File
import com.evmemex.datastore.model.FileDao
import com.evmemex.datastore.model.jobs.JobPortalFileAttachments
import com.evmemex.datastore.model.jobs.JobsDao
import com.evmemex.di.getDI
import com.evmemex.di.providerDelegate
import com.evmemex.job.BaseJob
import com.evmemex.job.JobGroup
import com.evmemex.job.UploadFileJob
import com.evmemex.jobs.network.JobApiService
import com.evmemex.jobs.network.JobFileRequest
import com.evmemex.network.response.ResponseException
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.services.NappyService
import timber.log.Timber

class ProjectUploadFileJob(
    private val fileIdList: List<String>,
    private val localJobId: String
) : BaseJob(
    Params(Priority.NORMAL.ordinal).requireNetwork()
        .groupBy(ProjectAllJob.getJobGroup(localJobId)).persist()
) {

    private val apiService: JobApiService by getDI().providerDelegate()
    private val jobDao: JobsDao by getDI().providerDelegate()
    private val fileDao: FileDao by getDI().providerDelegate()
    private val jobManager: JobManager by getDI().providerDelegate()
    private val environment: I2GEnvironment by getDI().providerDelegate()

    /**
     * Per-run list of ids that failed with anything but a 4xx response; a non-empty list makes
     * onRunWithContext queue a retry holding just these ids.
     */
    private val unUploadedFiles = arrayListOf<String>()

    private fun uploadFile(fileId: String) {

        try {
            // Files already deleted from the job are skipped
            val deletedAttachments: List<JobPortalFileAttachments> = jobDao.getAllDeletedFiles().sync().result
            if (deletedAttachments.any { it.localFileId == fileId }) {
                return
            }

            val file: File? = fileDao.get(fileId).sync().result
            // A missing file or one without a server id is first uploaded through UploadFileJob; a
            // null result throws, so the id lands in the retry list.
            if (file?.serverId == null) {
                val uploadResponse = UploadFileJob(fileId, JobGroup.Job(localJobId)).uploadFile()

                if (uploadResponse == null) throw Exception("upload failed!")
            }

            val jobData = jobDao.get(localJobId).sync().result!!
            val jobServerId = jobData.serverId!!

            // The file is read again because the upload above may have just set its server id;
            // validate yields null when the row is missing or that id is still null.
            val pairFileAndSubFolderName = fileDao.get(fileId).sync().result.validate()
                ?: throw Exception("file not found $fileId or name is null")
            val fileData = pairFileAndSubFolderName.first
            val subFolderName = pairFileAndSubFolderName.second

            // Without a stored url, the link is built from the host url and the endpoint for the
            // file's server id, which subFolderName holds.
            val url = fileData.url
                ?: environment.hostUrl.resolve(NappyService.getFileEndpointFor(subFolderName)).toString()
            val call = apiService.uploadFileAttachment(
                jobServerId,
                JobFileRequest(
                    subFolderName,
                    url,
                    fileData.mimeType ?: "",
                    fileData.name ?: "",
                    fileData.size ?: 0L
                )
            )

            val response = call.execute()
            val attachmentInfo = response.bodyOrThrow().attachment

            jobDao.replaceFiles(localJobId, fileId, attachmentInfo).blockingAwait()

        } catch (e: Exception) {
            Timber.e(e)
            // Client errors are only logged and never retried, so such a file is dropped from this
            // upload.
            if (e !is ResponseException.Response4xxException) {
                unUploadedFiles.add(fileId)
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onRunWithContext() {
        val jobData = jobDao.get(localJobId).sync().result!!

        // The attachment call needs the job's server id, so an unsynced job is synced first and
        // the full list is queued again instead of uploading now.
        if (jobData.serverId == null) {
            ProjectAllJob(localJobId, jobManager).syncAndGet()

            jobManager.addJobInBackground(ProjectUploadFileJob(fileIdList, localJobId))
            return
        }

        fileIdList.forEach { fileId ->
            uploadFile(fileId)
        }

        if (unUploadedFiles.isNotEmpty()) {
            jobManager.addJobInBackground(ProjectUploadFileJob(unUploadedFiles, localJobId))
            return
        }

        // Runs the refresh inline in this job rather than queuing it.
        ProjectGetJob(localJobId).onRunWithContext()
    }

    override fun onAdded() {}

    private fun File?.validate(): Pair<File, String>? =
        if (this != null && serverId != null) this to serverId!! else null
}
