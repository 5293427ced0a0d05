/*
 * Starts job-related sync and delete work by handing worker jobs to the JobManager. There are two
 * styles. Fire-and-forget methods enqueue with addJobInBackground and return nothing. Reactive
 * methods wrap the job with fancyAddRxJobInBackground, subscribe on the io scheduler and deliver
 * on the ui scheduler. They differ in how errors reach the caller: some are swallowed and some
 * propagate. Both collaborators default to DI lookups, so tests can pass their own.
 */
package com.evmemex.projects.delegates

import com.birbit.android.jobqueue.JobManager
import com.evmemex.datastore.model.DocumentType
import com.evmemex.di.DI
import com.evmemex.job.fancyAddRxJobInBackground
import com.evmemex.jobs.datasource.JobSyncFactory
import com.evmemex.projects.workers.ProjectAllJob
import com.evmemex.projects.workers.ProjectDeleteContactDataJob
import com.evmemex.projects.workers.ProjectDeleteDocumentJob
import com.evmemex.projects.workers.ProjectDeleteFileJob
import com.evmemex.projects.workers.ProjectDeleteJob
import com.evmemex.projects.workers.ProjectListJob
import com.evmemex.projects.workers.ProjectNotesSyncJob
import com.evmemex.projects.workers.ProjectSaveContactJob
import com.evmemex.projects.workers.ProjectUploadFileJob
import com.evmemex.projects.workers.ProjectsAttachDocumentJob
import com.evmemex.rx.onCompleteEmitSingleUnit
import com.evmemex.rx.RxSchedulers

import io.reactivex.Completable
import io.reactivex.Single

class JobSyncFactoryImpl(
    private val jobManager: JobManager = DI.instance(),
    private val schedulers: RxSchedulers = DI.instance(),
) : JobSyncFactory {

    /**
     * The call goes through ProjectAllJob's own syncAndGet rather than through jobManager
     * directly.
     */
    override fun syncJob(localJobId: String) {
        ProjectAllJob(localJobId, jobManager).syncAndGet()
    }

    override fun deleteJob(localJobId: String) {
        // The job is only enqueued. Callers get no completion or error signal, and the same holds
        // for the other Unit-returning methods here.
        jobManager.addJobInBackground(ProjectDeleteJob(localJobId))
    }

    override fun syncNotes(localJobId: String) {
        jobManager.addJobInBackground(ProjectNotesSyncJob(localJobId))
    }

    override fun getPortalData(localJobId: String): Single<Unit> {
        return ProjectAllJob(localJobId, jobManager).get()
    }

    /**
     * onErrorComplete swallows any failure, so subscribers always see completion, whether or not
     * the contact was deleted.
     */
    override fun deleteContact(jobId: String, contactId: String): Completable {
        return jobManager
            .fancyAddRxJobInBackground(ProjectDeleteContactDataJob(jobId, contactId), true)
            .onErrorComplete()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    override fun deleteAttachments(jobId: String, attachmentId: String) {
        jobManager.addJobInBackground(ProjectDeleteFileJob(jobId, attachmentId))
    }

    override fun deleteDocuments(jobId: String, documentId: String, documentType: DocumentType) {
        jobManager.addJobInBackground(ProjectDeleteDocumentJob(jobId, documentId, documentType))
    }

    /**
     * Unlike the contact calls, errors here propagate to the subscriber. Completion is converted
     * to a single Unit emission.
     */
    override fun uploadJobFiles(files: List<String>, jobId: String): Single<Unit> {
        return jobManager
            .fancyAddRxJobInBackground(ProjectUploadFileJob(files, jobId))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .onCompleteEmitSingleUnit()
    }

    /**
     * Errors propagate to the subscriber. Only completion is signalled, with no data.
     */
    override fun syncJobList(): Completable {
        return jobManager
            .fancyAddRxJobInBackground(ProjectListJob())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * onErrorReturnItem turns any failure into Unit, so this Single always succeeds. Callers
     * cannot tell a failed contact save from a successful one.
     */
    override fun syncContacts(localJobId: String, contactId: String): Single<Unit> {
        return jobManager
            .fancyAddRxJobInBackground(ProjectSaveContactJob(localJobId, contactId), true)
            .onCompleteEmitSingleUnit()
            .onErrorReturnItem(Unit)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    override fun syncDocuments(localJobId: String, documentId: String, documentType: DocumentType) {
        jobManager.addJobInBackground(ProjectsAttachDocumentJob(localJobId, documentId, documentType))
    }

    private companion object
}
