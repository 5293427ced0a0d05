package com.evmemex.jobs.datasource

import com.evmemex.datastore.model.DocumentType
import io.reactivex.Completable
import io.reactivex.Single

/**
 * A sync factory responsible for syncing all job related requests to the API
 */
interface JobSyncFactory {

    /**
     * Syncs the job list.
     *
     * @return sync result
     */
    fun syncJobList(): Completable

    /**
     * Syncs the [localJobId] job.
     */
    fun syncJob(localJobId: String)

    /**
     * Syncs the [localJobId] job contacts.
     *
     * @return the sync result
     */
    fun syncContacts(localJobId: String, contactId: String): Single<Unit>

    /**
     * Syncs job notes.
     *
     * @param localJobId the job local id
     */
    fun syncNotes(localJobId: String)

    /**
     * Syncs the [documentId] document of the [localJobId] job.
     */
    fun syncDocuments(localJobId: String, documentId: String, documentType: DocumentType)

    /**
     * Deletes documents linked to the job.
     *
     * @param jobId the id of the job
     */
    fun deleteDocuments(jobId: String, documentId: String, documentType: DocumentType)

    /**
     * Deletes the job from the server.
     *
     * @param localJobId the local job id
     */
    fun deleteJob(localJobId: String)

    /**
     * Deletes the [contactId] contact from the [jobId] job.
     *
     * @return the sync result
     */
    fun deleteContact(jobId: String, contactId: String): Completable

    /**
     * Gets the required portal data for the [localJobId].
     *
     * @param localJobId the local job id
     *
     * @return the sync result
     */
    fun getPortalData(localJobId: String): Single<Unit>

    /**
     * Deletes the [attachmentId] attachment from the [jobId] job.
     */
    fun deleteAttachments(jobId: String, attachmentId: String)

    /**
     * Uploads the [files] to the [jobId] job.
     *
     * @return the sync result
     */
    fun uploadJobFiles(files: List<String>, jobId: String): Single<Unit>
}
