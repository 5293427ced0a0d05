/*
 * Backs up every company's database by zipping the files into one archive in the app's files
 * directory and uploading it as a multipart part named "file". The job needs network, persists,
 * and is kept to one instance by its key. It scans each company subfolder for a file whose name
 * without extension is "database", writes each match as a numbered zip entry, then uploads the
 * archive and deletes it.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Params
import com.evmemex.di.LazyInjector
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class BackupV1DatabaseJob : BaseJob(Params(Priority.NORMAL.ordinal)
        .requireNetwork()
        .singleInstanceBy("v1_database_backup")
        .persist()
) {

    override fun onRunWithContext() {
        // Collect the "database" file of every company folder
        val savedDetailsDir = File("${applicationContext.filesDir}${File.separator}company${File.separator}")
        val files = if (savedDetailsDir.exists()&& savedDetailsDir.isDirectory) {
            savedDetailsDir.listFiles().toList()
                    .map { companyFolder ->
                        if (companyFolder.exists() && companyFolder.isDirectory) {
                            companyFolder.listFiles()
                                    .find { it.nameWithoutExtension == "database" }
                        } else null
                    }
                    .filterNotNull()
        } else {
            listOf()
        }

        val outputFile = File(applicationContext.filesDir, "androidBackup.zip")
        // Entries are named by position, so three matching files become 0.sqlite, 1.sqlite and
        // 2.sqlite whatever their company folders are called.
        var fileIndex = 0
        if(files.isNotEmpty()){
            ZipOutputStream(BufferedOutputStream(FileOutputStream(outputFile))).use { output ->
                files.forEach {
                    BufferedInputStream(it.inputStream(), 2048).use {
                        output.putNextEntry(ZipEntry("${fileIndex++}.sqlite"))
                        it.copyTo(output, 2048)
                    }
                }
            }
        }

        // This checks the archive file rather than the file list, so an archive left by an earlier
        // run whose upload threw is sent as well.
        if(outputFile.exists()){
            val request = RequestBody.create("application/zip".toMediaType(), outputFile)
            val multipart = MultipartBody.Part.createFormData("file", "androidBackup.zip", request)
            apiService.backupV1Database(multipart)
                    .execute()
                    .throwIfError()
            // Reached only when execute and throwIfError return without throwing, so an archive
            // from a failed upload stays on disk for the next run.
            outputFile.delete()
        }

    }

    override fun onAdded() {}

    private val apiService by LazyInjector.instance<NappyService>()
}
