/*
 * Resolves attachment local ids to files in the media store cache. execute loads the attachment
 * records from the dao, then passes each through retrieveAttachment. That step builds the cache
 * path on the io scheduler. If no file exists at that path, it queues a GetFileAttachmentJob and
 * emits the path when the job completes. Invalid attachments and failed jobs are dropped, so the
 * result can be shorter than the input.
 */
package com.evmemex.attachment

import com.birbit.android.jobqueue.JobManager
import com.evmemex.datastore.takeSingleResult
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentContentAttachmentDao
import com.evmemex.job.GetFileAttachmentJob
import com.evmemex.job.fancyAddRxJobInBackground
import com.evmemex.rx.RxSchedulers
import com.evmemex.rx.onCompleteEmit
import com.evmemex.rx.toMaybe

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import java.io.File

import timber.log.Timber

class RetrieveFileAttachmentAgent(
    private val attachmentDao: DocumentContentAttachmentDao,
    private val jobManager: JobManager,
    private val rxSchedulers: RxSchedulers
) {

    private fun Document.Content.Attachment.retrieveAttachment(): Maybe<File> {

        val serverId = file.serverId

        val title = title

        // Both values are needed to build the cache path, so the attachment is logged and skipped.
        if (serverId == null || title == null) {
            Timber.e(InvalidAttachmentError("Missing serverID or title: $serverId, $title"))
            return Maybe.empty()
        }

        return Single.fromCallable { FileAttachmentHelper.fileFromId(serverId, title) }.subscribeOn(rxSchedulers.io()).observeOn(rxSchedulers.ui()).flatMapMaybe { file ->

            if (!file.exists()) {
                // A job error completes empty rather than failing the whole list.
                jobManager.fancyAddRxJobInBackground(GetFileAttachmentJob(_id)).onCompleteEmit(file).toMaybe().onErrorComplete()
            } else {
                Maybe.just(file)
            }
        }
    }

    fun execute(localIDs: List<String>): Single<List<File>> {

        // Empty input returns at once without a dao query.
        if (localIDs.isEmpty()) return Single.just(listOf())

        // flatMapMaybe merges results as they finish, so file order may differ from id order.
        return attachmentDao.getByKeys(localIDs).async().takeSingleResult().flatMap { attachments ->
            Observable.fromIterable(attachments).flatMapMaybe { it.retrieveAttachment() }.toList()
        }
    }
}
