/*
 * Serves one job, fixed by jobId: it reads the job record and its client from local DAOs as live
 * streams, writes edits through JobsDao, and starts server work through jobSyncFactory. fetchData
 * is the central read. It can first run a remote portal fetch, then combines the job stream with
 * the client stream. Most mutating methods finish by taking the first fetchData emission, so
 * callers get the job as stored after the change. The isFetched flag is shared state: once a
 * portal fetch has run, later reads skip it unless remote is requested. File work is delegated to
 * JobFilesRepository.
 */
package com.evmemex.jobs.datasource

import android.net.Uri
import com.evmemex.DateTimeZoneLess
import com.evmemex.attachment.MediaStoreHelper
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentDao
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.File
import com.evmemex.datastore.model.jobs.JobsDao
import com.evmemex.datastore.model.jobs.JobsData
import com.evmemex.datastore.model.jobs.JobsDataMutable
import com.evmemex.datastore.model.jobs.JobsPortalDocumentSnippet
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.takeSingleResult
import com.evmemex.di.getDI
import com.evmemex.rx.RxSchedulers
import com.evmemex.rx.mapNotNull
import com.evmemex.rx.onCompleteEmitSingle
import com.evmemex.rx.onCompleteEmitSingleUnit
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class JobDetailsRepository(
    private val jobId: String,
    private val jobsDao: JobsDao = getDI().instance(),
    private val jobSyncFactory: JobSyncFactory = getDI().instance(),
    private val schedulers: RxSchedulers = getDI().instance(),
    val clientDao: ClientDao = getDI().instance(),
    private val filesRepository: JobFilesRepository = JobFilesRepository(jobId)
) {
    /**
     * Pairs a job with the client whose server key matches the job's clientId.
     */
    data class JobDataResponse(val jobsData: JobsData, val client: Client)

    /**
     * Set after the first portal fetch attempt, so later non-remote reads go straight to local
     * data.
     */
    private val isFetched = AtomicBoolean(false)

    /**
     * Zip waits for both the PDF insert and the first fetchData emission, then pairs the new File
     * with the current job.
     */
    fun insertPDF(file: MediaStoreHelper.FileMetaData, uri: Uri): Observable<Pair<File, JobsData>> {

        return Singles.zip(
            filesRepository.insertPDF(file, uri),
            fetchData().firstOrError()
        ) { file: File, response: JobDataResponse -> file to response.jobsData }
            .toObservable()
    }

    /**
     * combineLatest emits nothing until both the job and the client have emitted once; after that,
     * a change in either re-emits the pair.
     */
    fun fetchData(remote: Boolean = false): Observable<JobDataResponse> {
        return Observables.combineLatest(
            getPortalData(remote),
            clientData()
        ) { jobsData: JobsData, client: Client ->
            JobDataResponse(jobsData, client)
        }
    }

    /**
     * Hits the server when no fetch has happened yet or when isFiles is true. With isFetched
     * already true and isFiles false, it returns Unit at once.
     */
    private fun getRemotePortalData(isFiles: Boolean): Single<Unit> {
        return if (isFetched.get() && !isFiles) {
            Single.just(Unit)
        } else {
            // Errors are replaced by Unit before doOnSuccess, so a failed fetch still sets
            // isFetched and is not retried by later default reads.
            jobSyncFactory.getPortalData(jobId)
                .onErrorReturnItem(Unit)
                .doOnSuccess { isFetched.set(true) }
        }
    }

    /**
     * Local job results are read only after the optional remote fetch finishes, so they include
     * whatever that fetch stored.
     */
    private fun getPortalData(remote: Boolean) = getRemotePortalData(remote)
        .flatMapObservable { jobsDao.get(jobId).async().takeResults() }

    /**
     * take(1) locks the client lookup to the first non-null clientId. A later change to the job's
     * clientId does not switch the client.
     */
    private fun clientData() = jobsDao.get(jobId).async()
        .mapNotNull { it.result?.clientId }
        .take(1)
        .switchMap { key ->
            clientDao.getByServerKey(key).async()
                .switchMap { result -> Observable.just(result).takeResults() }
        }

    fun getDocumentFromLocal(localId: String): Single<Document> {
        val documentDao = getDI().instance<DocumentDao>()
        return documentDao.get(localId).async().takeSingleResult()
    }

    /**
     * The sync delete is started only after the local deleted mark completes.
     */
    fun deleteJob(): Single<Unit> {
        return jobsDao.markKeyDeleted(jobId).async().onCompleteEmitSingleUnit()
            .map { jobSyncFactory.deleteJob(jobId) }
    }

    fun addLocation(location: String): Single<String> {
        return jobsDao.addLocation(jobId, location)
    }

    fun removeLocation(locationId: String): Single<Unit> {
        return jobsDao.removeLocation(jobId, locationId).toSingleDefault(Unit)
    }

    fun updateStartDate(date: Date): Single<Unit> {
        // The instant is copied into a DateTimeZoneLess by its millisecond time.
        return updateRecord { anticipatedStartDate = DateTimeZoneLess().apply { time = date.time } }
    }

    fun updateEndDate(date: Date): Single<Unit> {
        return updateRecord { anticipatedEndDate = DateTimeZoneLess().apply { time = date.time } }
    }

    fun deleteStartDate(): Single<Unit> {
        return updateRecord { anticipatedStartDate = null }
    }

    fun deleteEndDate(): Single<Unit> {
        return updateRecord { anticipatedEndDate = null }
    }

    fun updateName(jobName: String): Single<Unit> {
        return updateRecord { name = jobName }
    }

    fun updateDescription(description: String?): Single<Unit> {
        // A null description is stored as an empty string.
        return updateRecord { this.description = description.orEmpty() }
    }

    fun updateNotes(value: String): Single<Unit> {
        return jobsDao.insertOrUpdateNotes(jobId, value)
    }

    /**
     * Applies [block] to the stored job and marks the job as dirty.
     */
    private fun updateRecord(block: JobsDataMutable.() -> Unit): Single<Unit> {
        return jobsDao.mutate(jobId, block)
            .combineWith(jobsDao.markAsDirty(jobId))
            .async()
            .toSingleDefault(Unit)
    }

    /**
     * A sync is started only when the current job is dirty; a clean job gives Unit directly.
     * Errors also end as Unit, and the result is delivered on the UI scheduler.
     */
    fun syncDetails(): Single<Unit> {
        return fetchData().firstOrError()
            .map { it.jobsData }
            .filter { it.isDirty() }
            .map {
                jobSyncFactory.syncJob(it._id)
                Unit
            }
            .switchIfEmpty(Single.just(Unit))
            .onErrorReturnItem(Unit)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * This waits for the first emission whose notes are non-null. If the stream fails or ends
     * first, the error becomes Unit and no sync runs.
     */
    fun syncNotes(): Single<Unit> {
        return fetchData()
            .map { it.jobsData }
            .mapNotNull { it.notes }
            .firstOrError()
            .map {
                jobSyncFactory.syncJob(jobId)
                jobSyncFactory.syncNotes(jobId)
                Unit
            }
            .onErrorReturnItem(Unit)
    }

    /**
     * The order is insert locally, start the document sync, link the document to the job, then
     * re-read with remote = true to force a portal fetch.
     */
    fun insertDocument(documentId: String, documentType: DocumentType): Single<JobsData> {
        return jobsDao.insertDocument(jobId, documentId, documentType)
            .map {
                jobSyncFactory.syncDocuments(jobId, documentId, documentType)
                Unit
            }
            .flatMap {
                val documentDao = getDI().instance<DocumentDao>()
                return@flatMap documentDao.linkJob(documentId, jobId).async().onCompleteEmitSingleUnit()
            }
            .flatMap {
                fetchData(remote = true).firstOrError()
            }
            .map { it.jobsData }
    }

    fun deleteDocument(
        documentSnippet: JobsPortalDocumentSnippet,
        documentType: DocumentType
    ): Single<Pair<JobsData, DocumentType>> {
        val success = jobsDao.removeDocument(jobId, documentSnippet._id, documentType)
            .async()
            .onCompleteEmitSingle(documentType)
        // This runs as soon as deleteDocument is called, before anyone subscribes to the local
        // removal. It is skipped for snippets without a serverId.
        documentSnippet.serverId?.let {
            jobSyncFactory.deleteDocuments(jobId, it, documentType)
        }
        return success.flatMap { docType ->
            fetchData()
                .firstOrError()
                .map { it.jobsData to docType }
        }
    }

    fun downloadFile(url: String, ext: String): Maybe<java.io.File> {
        return filesRepository.fetchFile(url, ext)
    }

    /**
     * switchMapSingle drops a pending job lookup when a newer file arrives.
     */
    fun getFileFromUri(uri: Uri): Observable<Pair<MediaStoreHelper.FileMetaData, JobsData>> {
        return filesRepository
            .getFileFromUri(uri)
            .switchMapSingle { file ->
                fetchData()
                    .firstOrError()
                    .map { file to it.jobsData }
            }
    }

    /**
     * After an upload, the job is re-read with a forced remote portal fetch.
     */
    fun uploadFile(id: String): Single<JobsData> {
        return filesRepository.uploadSingleFile(id)
            .flatMap { fetchData(true).firstOrError() }
            .map { it.jobsData }
    }

    /**
     * After a delete, the job is re-read from local data, with the remote fetch limited by
     * isFetched.
     */
    fun deleteFile(fileId: String): Single<JobsData> {
        return filesRepository.deleteFile(fileId)
            .flatMap { fetchData().firstOrError() }
            .map { it.jobsData }
    }

    private companion object
}
