/*
 * Connects a document edit screen's attachment intents to navigation, tracking, delete
 * confirmation and background upload. bindAttachment subscribes to the add, edit and delete
 * streams of the view model and gathers every subscription into one CompositeDisposable that the
 * caller disposes. It also sends the ids of attached files that have no server id into
 * bindUploadAttachments. That function keeps a mutable set of ids for the current upload batch,
 * uploads each file in a new batch, and drives the progress, completion and dismissal of an upload
 * bar from the stored file records. formatUploadData turns an uploaded/total count into a percent
 * and a localized message.
 */
package com.evmemex.document.edit

import android.os.Build
import com.evmemex.StringInfo
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.FileDao
import com.evmemex.datastore.model.attachmentsLimitReached
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.takeResults
import com.evmemex.deeplink.generated.fileAttachment
import com.evmemex.document.EditDocumentAttachment
import com.evmemex.invoice2goplus.R
import com.evmemex.job.JobGroup
import com.evmemex.network.ApiManager
import com.evmemex.page.AttachmentImport
import com.evmemex.rx.Bus
import com.evmemex.rx.bind
import com.evmemex.rx.filterTrue
import com.evmemex.rx.pair2Triple
import com.evmemex.rx.takeSecond
import com.evmemex.rx.withLatestFromWaitingFirst
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.tracking.onNextTrack
import com.evmemex.tracking.trackDialogActions
import com.evmemex.validation.LimitTotal
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * The view model must implement all three DocumentViewModels interfaces. documentId is used for
 * navigation and upload grouping, separately from the ids carried by documentObservable.
 */
fun <VM> VM.bindAttachment(
    documentType: DocumentType,
    documentId: String,
    featureObservable: Observable<FeatureSet.EDIT_DOCUMENT>,
    documentObservable: Observable<Document>,
    documentDao: EphemeralGenericDocumentDao<*, *>,
    apiManager: ApiManager,
    fileDao: FileDao,
    trackingPresenter: TrackingPresenter<*>,
    dialogTrackingPresenter: TrackingPresenter<in TrackingObject.Dialog>
): CompositeDisposable
        where VM : DocumentViewModels.Attachment,
              VM : DocumentViewModels.State,
              VM : DocumentViewModels.Tracking {
    return CompositeDisposable().also { disposable ->

        val readStoragePermission = when {
            // From Android 13 (TIRAMISU) image access needs READ_MEDIA_IMAGES, and older releases
            // use READ_EXTERNAL_STORAGE.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> android.Manifest.permission.READ_MEDIA_IMAGES
            else -> android.Manifest.permission.READ_EXTERNAL_STORAGE
        }

        // A denied grant shows an error and is dropped by filterTrue. A granted one is paired with
        // the latest document, waiting for the first if none has arrived yet. A document at its
        // attachment limit stops the flow without any message.
        ensure(addAttachment, readStoragePermission)
            .doOnNext { didAccept ->
                if (!didAccept) {
                    showPermissionDeniedError(
                        StringInfo(
                            R.string.permission_error_photo,
                            arrayOf()
                        )
                    )
                }
            }
            .filterTrue()
            .withLatestFromWaitingFirst(documentObservable, takeSecond())
            .filter { !it.attachmentsLimitReached }
            .onNextTrackDocument { TrackingAction.ButtonTapped(InputIdentifier.Button.ADD_PHOTOS) }
            .subscribe { document ->
                val remaining = Math.max(
                    LimitTotal.DOCUMENT_ATTACHMENT_COUNT.intValue - document.content.attachments.size,
                    0
                )
                // The import screen gets the free slots, clamped at zero, so a limit of 10 with 7
                // attachments passes 3.
                Bus.Navigation.send(
                    Bus.Navigation.Event.GoTo(
                        AttachmentImport.Controller.create(
                            document._id to documentType,
                            limit = remaining
                        ), I2GVerticalChangeHandler(), 2
                    )
                )
            }.addTo(disposable)

        editAttachment
            .doOnNext {
                // An empty string stands in for the server id while the file has not been uploaded
                // yet.
                trackDocument(
                    TrackingAction.InputTapped(
                        it.file.serverId ?: "",
                        it.file._id,
                        TrackingAction.Type.ATTACHMENT.typeName
                    )
                )
            }
            .map { it._id }
            .subscribe {
                // Only the attachment's own _id is passed on, and the document id comes from the
                // parameter rather than the stream.
                Bus.Navigation.send(
                    Bus.Navigation.Event.GoTo(
                        EditDocumentAttachment.Controller.create(documentType, it, documentId),
                        I2GVerticalChangeHandler()
                    )
                )
            }.addTo(disposable)

        // Each tap is tracked twice, as a button tap and as an InputUnassigned document event.
        // Because of switchMap, a new tap drops the answer of a dialog still pending from an
        // earlier one. share makes one dialog result feed both the cancel and the confirm branch
        // without subscribing to the confirmation twice.
        deleteAttachment
            .onNextTrack(
                trackingPresenter,
            ) { TrackingAction.ButtonTapped(InputIdentifier.Button.DELETE) }
            .doOnNext {
                trackDocument(
                    TrackingAction.InputUnassigned(
                        it.file.serverId ?: "",
                        it.file._id,
                        TrackingAction.Type.ATTACHMENT.typeName
                    )
                )
            }
            .switchMap { attachment ->
                deleteAttachmentConfirmation().trackDialogActions(
                    trackingPresenter = dialogTrackingPresenter,
                    optionalTrackable = TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.DELETE_CONFIRMATION),
                    trackingElementAction = {
                        if (it) {
                            // A confirmed dialog is tracked as a Delete tap.
                            TrackingAction.ButtonTapped(InputIdentifier.Button.DELETE)
                        } else {
                            // A dismissed dialog is tracked as a Cancel tap.
                            TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL)
                        }
                    }
                ).map { shouldDelete ->
                    shouldDelete to attachment
                }
            }
            .share()
            .let { shareRelay ->
                shareRelay
                    .filter { !it.first }
                    .map { it.second }
                    .bind(onDeleteAttachmentCanceled)
                    .addTo(disposable)

                // Only confirmed pairs reach removal, which runs through asyncSubscribe and so is
                // not tied to this disposable.
                shareRelay
                    .filter { it.first }
                    .map { it.second }
                    .doOnNext {
                        trackingPresenter.trackAction(TrackingAction.Deleted())
                    }
                    .subscribe {
                        documentDao
                            .removeAttachment(it._id)
                            .asyncSubscribe()
                    }.addTo(disposable)
            }

        // Every document emission recomputes the files whose serverId is null or blank. Empty
        // results are dropped, so uploads start only when something is pending.
        documentObservable
            .map { invoice ->
                invoice.content.attachments.map { it.file }
                    .filter { it.serverId.isNullOrBlank() }
            }
            .filter { it.isNotEmpty() }
            .map { files ->
                files.map { it._id }
            }
            .let { fileUploadStream ->
                bindUploadAttachments(
                    sourceFilesObservable = fileUploadStream,
                    featureObservable = featureObservable,
                    documentId = documentId,
                    apiManager = apiManager,
                    fileDao = fileDao
                )
            }
            .addTo(disposable)
    }
}

/**
 * Needs only the Attachment and Tracking view model interfaces. The returned disposable owns all
 * upload, progress and dismissal subscriptions.
 */
fun <VM> VM.bindUploadAttachments(
    sourceFilesObservable: Observable<List<String>>,
    featureObservable: Observable<FeatureSet.EDIT_DOCUMENT>,
    documentId: String,
    apiManager: ApiManager,
    fileDao: FileDao
): CompositeDisposable
        where VM : DocumentViewModels.Attachment,
              VM : DocumentViewModels.Tracking {
    val disposable = CompositeDisposable()

    // Batch state shared by the filter below and by the completion and dismiss branches. It is
    // replaced when a new batch passes and emptied when the bar is dismissed.
    var currentUploads = setOf<String>()

    // A list passes only if it holds an id outside the current batch. With {a,b} active, [a] is
    // dropped, while [a,c] passes and sets the batch to {a,c}. This stops repeated document
    // emissions from re-uploading the same files. share gives both subscribers below the same
    // batches.
    val fileUploadsObservable = sourceFilesObservable
        .filter { !currentUploads.containsAll(it) }
        .doOnNext {
            currentUploads = it.toSet()
        }
        .share()

    // switchMap drops ids of an older batch not yet looked up once a new batch arrives. take(1)
    // reads each file record once, so later edits to it do not start another upload.
    fileUploadsObservable
        // Split into individual file ids.
        .switchMap { Observable.fromIterable(it) }
        .flatMap { fileDao.get(it).async().takeResults().take(1) }
        // Tracking of the upload result happens on the main thread.
        .flatMapSingle { file ->
            apiManager.uploadFile(file._id, JobGroup.Entity(documentId))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    // file is the record read before the upload started, so its serverId is the
                    // value from before this upload.
                    trackDocument(
                        TrackingAction.InputUploadCompleted(
                            file.serverId ?: "",
                            file._id,
                            TrackingAction.Type.ATTACHMENT.typeName
                        )
                    )
                }
                .doOnError {
                    // After tracking, a failed upload becomes Unit, so one failure does not end
                    // the upload stream.
                    trackDocument(
                        TrackingAction.InputUploadFailed(
                            file.serverId ?: "",
                            file._id,
                            TrackingAction.Type.ATTACHMENT.typeName
                        )
                    )
                }
                .map { Unit }
                .onErrorReturnItem(Unit)
        }
        .subscribe( {
        }, {
            // Only errors outside the upload Single reach here, such as a failing file lookup, and
            // they end this subscription.
            Timber.e(it, "Unable to upload file")
        }).addTo(disposable)

    // Watches the stored records of the batch and maps them to (uploaded, total), so 3 files with
    // 1 server id give (1,3).
    fileUploadsObservable
        .switchMap { fileDao.all(it).async().takeResults() }
        .map {
            // Count of uploaded files.
            it.count { !it.serverId.isNullOrBlank() } to it.size
        }
        .share().let { shareObservable ->

            // Transient progress state
            shareObservable
                .filter { it.second > 0 } // skip initial value zeroes
                .filter { it.first < it.second } // until every file has been uploaded
                .withLatestFromWaitingFirst(featureObservable, pair2Triple())
                .map(::formatUploadData)
                .bind(updateUploadBar)
                .addTo(disposable)

            // Completion state.
            shareObservable
                .filter { it.second > 0 } // skip initial value zeroes
                .filter { it.first == it.second } // once all files have been uploaded.
                .filter { currentUploads.isNotEmpty() } // only while an upload batch is active
                .withLatestFromWaitingFirst(featureObservable, pair2Triple())
                .map(::formatUploadData)
                .bind(updateUploadBar)
                .addTo(disposable)

            // Dismiss
            shareObservable
                .filter { it.second > 0 } // skip initial value zeroes
                .filter { it.first == it.second } // once all files have been uploaded.
                .filter { currentUploads.isNotEmpty() } // only while an upload batch is active
                .doOnNext {
                    currentUploads = setOf()
                }
                .delay(3, TimeUnit.SECONDS)
                .map { Unit }
                .bind(dismissUploadBar)
                .addTo(disposable)
        }

    return disposable
}

/**
 * Callers must pass total greater than zero, which the upstream filters ensure.
 */
private fun formatUploadData(rawData: Triple<Int, Int, FeatureSet.EDIT_DOCUMENT>): Pair<Int, CharSequence> {
    val (uploaded, total, feature) = rawData

    // The message counts the file now uploading, so (1,3) reads as file 2 of 3.
    val progressUploadedCount = uploaded + 1
    // Integer division rounds down, so (1,3) gives 33, and only uploaded == total reaches 100.
    val progress = uploaded * 100 / total

    val message = if (progress < 100) {
        // Write access to file attachments selects the photo wording, and otherwise the attachment
        // wording is used. The plural form follows total.
        val resId = if (feature.fileAttachment.hasWriteAccess) R.plurals.photo_upload_text_progress
        else R.plurals.attachment_upload_text_progress
        StringInfo(
            resId = resId,
            args = arrayOf(progressUploadedCount, total),
            quantity = total
        )
    } else {
        // The done message takes no arguments.
        StringInfo(
            resId = R.string.attachment_upload_text_done,
            args = arrayOf()
        )
    }
    return progress to message
}
