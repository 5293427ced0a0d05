/*
 * Uploads the local file behind one stored file entity to the server in a persisted background job
 * that needs network, then saves the server's id, MIME type, size and URL on the entity.
 * onRunWithContext calls uploadFile, which reads the entity from FileDao and sends its file as
 * multipart form data through NappyService. The server's values go to both FileDao and
 * EphemeralFileDao, and each DAO call is run with sync before the next step.
 */
package com.evmemex.job

import android.annotation.SuppressLint
import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.EphemeralFileDao
import com.evmemex.datastore.model.FileDao
import com.evmemex.di.di
import com.evmemex.di.providerDelegate
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService
import com.evmemex.utils.toFile
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The single-instance key contains entityId, so the queue keeps one pending upload per entity. A
 * null group leaves the job ungrouped.
 */
class UploadFileJob(private val entityId: String, group: JobGroup?) : BaseJob(Params(Priority.NORMAL.ordinal).requireNetwork().singleInstanceBy("upload_file_$entityId").groupBy(group?.toString()).persist()) {

    private val apiService: NappyService by di.providerDelegate()

    private val fileDao: FileDao by di.providerDelegate()

    private val ephemeralFileDao: EphemeralFileDao by di.providerDelegate()

    override fun onAdded() {}

    fun uploadFile(): File? {
        // A missing entity throws, so the job fails before any network call.
        val entity = fileDao.get(entityId).sync().result
                ?: throw RuntimeException("Entity not found: $entityId")

        // A non-blank serverId means the file was already uploaded, so the method returns null
        // instead of sending it again.
        if (entity.serverId.isNullOrBlank()) {
            val localFile = entity.uri.toFile()

            return localFile?.let {
                val file = it

                val mimeType = entity.mimeType
                        ?: throw RuntimeException("MimeType is null: ${entity.uri}")

                val mediaType = mimeType.toMediaType()
                val requestFile = RequestBody.create(mediaType, file)
                val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

                val response = apiService.uploadFile(body).execute()

                // An error response throws here, so neither DAO is updated.
                response.throwIfError()

                val responseBody = response.bodyOrThrow()

                val server = responseBody.file

                fileDao.mutate(entityId) {
                    serverId = server.id
                    this.mimeType = server.mimeType
                    size = server.size
                    url = server.url
                }.sync()

                // The ephemeral record, found by the same entityId, gets the same server fields.
                ephemeralFileDao.mutate(entityId) {
                    serverId = server.id
                    this.mimeType = server.mimeType
                    size = server.size
                    url = server.url
                }.sync()

                it
            } ?: throw RuntimeException("File not found: ${entity.uri}")
        } else {
            return null
        }
    }

    @SuppressLint("MissingPermission")
    override fun onRunWithContext() {
        uploadFile()
    }
}
