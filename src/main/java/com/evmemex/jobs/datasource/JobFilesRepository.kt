/*
 * Keeps a job's attachment files in step across a per-job local folder, the jobs and file DAOs,
 * and the sync factory. Local copies are named from the file_id query parameter of an attachment
 * URL, so getFile (used when downloading) and findFile (used when deleting) resolve the same name.
 * Blocking media-store reads and downloads run on the io scheduler and deliver on the ui
 * scheduler. During deleteFile the local copy must go first, because it is located through the
 * DAO's attachment list and its URL.
 */
package com.evmemex.jobs.datasource

import android.net.Uri
import com.evmemex.App
import com.evmemex.attachment.MediaStoreHelper
import com.evmemex.datastore.model.File
import com.evmemex.datastore.model.FileDao
import com.evmemex.datastore.model.jobs.JobPortalFileAttachments
import com.evmemex.datastore.model.jobs.JobsDao
import com.evmemex.datastore.takeSingleResult
import com.evmemex.di.DI
import com.evmemex.getDocumentFolder
import com.evmemex.jobs.network.JobApiService
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.rx.RxSchedulers
import com.evmemex.rx.filterPresent
import com.evmemex.rx.mapNotNull
import com.evmemex.rx.onCompleteEmitSingleUnit
import com.evmemex.rx.toOptional
import com.evmemex.utils.toUri
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.io.FileOutputStream

class JobFilesRepository(
        private val jobId: String,
        private val jobsDao: JobsDao = DI.instanceFromType<JobsDao>(),
        private val jobSyncFactory: JobSyncFactory = DI.instanceFromType<JobSyncFactory>(),
        private val apiService: JobApiService = DI.instanceFromType<JobApiService>(),
        private val schedulers: RxSchedulers = DI.instanceFromType<RxSchedulers>(),
        private val fileDao: FileDao = DI.instanceFromType<FileDao>(),
        private val mediaStoreHelper: MediaStoreHelper = MediaStoreHelper
) {

    private companion object {
    }

    fun deleteFile(fileId: String): Single<Unit> {
        // Removes the local copy, then the DAO record, then calls the sync factory, in that order.
        return removeFromLocal(fileId)
                .flatMap { jobsDao.deleteFile(jobId, fileId).onCompleteEmitSingleUnit() }
                .map {
                    // Runs synchronously inside map, so sync deletion starts only after the DAO
                    // delete has completed.
                    jobSyncFactory.deleteAttachments(jobId, fileId)
                }
    }

    /**
     * Emits one Unit whether or not anything was deleted. A missing attachment or local file
     * leaves the stream empty, firstOrError then errors, and onErrorReturnItem turns that into
     * Unit so deleteFile carries on.
     */
    private fun removeFromLocal(fileId: String): Single<Unit> {
        return jobsDao.getAttachedFiles(jobId)
                .toObservable()
                .mapNotNull { files -> files.find { it._id == fileId } }
                .switchMap {
                    val file = findFile(it.url) ?: return@switchMap Observable.empty<Unit>()
                    if (file.exists()) {
                        file.delete()
                        Observable.just(Unit)
                    } else {
                        Observable.empty<Unit>()
                    }
                }
                .firstOrError()
                .onErrorReturnItem(Unit)
    }

    private fun convertToTempFile(uri: Uri): Maybe<Uri> {
        // A null result completes the Maybe empty instead of emitting.
        return Maybe.fromCallable<Uri> { mediaStoreHelper.getMediaFileFromUri(uri)?.toUri() }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())

    }

    fun insertPDF(file: MediaStoreHelper.FileMetaData, uri: Uri): Single<File> {
        // If the temp copy is empty, flatMapSingle fails with NoSuchElementException and nothing
        // is stored.
        return convertToTempFile(uri)
                .flatMapSingle {
                    fileDao.put(it, file).async().takeSingleResult()
                }
                .flatMap { persistedFile ->
                    jobsDao.insertFile(jobId, JobPortalFileAttachments.JobFiles(file.mimeType
                            ?: "application/pdf", file.fileName, uri, persistedFile._id))
                            .map { persistedFile }
                }
    }

    fun uploadSingleFile(fileId: String): Single<Unit> {
        return jobSyncFactory.uploadJobFiles(listOf(fileId), jobId)
    }

    fun fetchFile(url: String, ext: String): Maybe<java.io.File> {
        // The cache check runs when fetchFile is called, not on subscription. The result is empty
        // when the URL has no file_id or its name escapes the job folder.
        val file = getFile(url, ext) ?: return Maybe.empty()
        if (file.exists()) {
            return Maybe.just(file)
        }

        return Maybe.fromCallable {
            val call = apiService.downloadFile(url)
            val raw = call.execute()

            val inputStream = raw.bodyOrThrow().byteStream()
            try {
                inputStream.use { FileOutputStream(file).use { outputStream -> inputStream.copyTo(outputStream) } }
            } catch (e: Throwable) {
                // Removes a partial download so the exists() check above never serves it later.
                file.delete()
                throw e
            }
            file
        }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
    }


    private fun getFile(url: String, ext: String): java.io.File? {
        val uri = Uri.parse(url)
        val fileId = uri.getQueryParameter("file_id")
        if (fileId == null) return null
        val folder = getProjectFolder()
        val filePath = java.io.File(folder, "$fileId.$ext")
        // Rejects names that leave the job folder, e.g. file_id "../x" with ext "pdf" resolves to
        // the parent folder.
        if (filePath.canonicalFile.parentFile != folder.canonicalFile) return null
        return filePath
    }

    // Local copies are stored as "<file_id>.<ext>" by getFile
    private fun findFile(url: String): java.io.File? {
        // Matches on the name without extension, so a copy with any extension is found; null when
        // there is no file_id, no listing or no match.
        return Uri.parse(url).getQueryParameter("file_id")
                ?.let { fileId ->
                    getProjectFolder().listFiles()?.firstOrNull { it.nameWithoutExtension == fileId }
                }

    }

    private fun getProjectFolder(): java.io.File {
        val folder = java.io.File(App.INSTANCE.getDocumentFolder(), jobId)
        if (folder.exists().not())
            // mkdir makes only this last level, so the document folder must already exist.
            folder.mkdir()
        return folder
    }

    fun getFileFromUri(uri: Uri): Observable<MediaStoreHelper.FileMetaData> {
        return Observable.fromCallable {
            // Wrapping in an Optional lets a null result become an empty Observable rather than an
            // error from fromCallable.
            mediaStoreHelper.fileMetaDataFromUri(uri).toOptional()
        }.filterPresent()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
    }

}
