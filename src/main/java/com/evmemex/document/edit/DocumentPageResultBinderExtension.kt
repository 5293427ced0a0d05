/*
 * Routes results that come back from other pages into the document being edited. bindPageResult
 * shares the view model's page result stream and splits it with filterSuccess on the numbers 1, 2,
 * 3, 6 and 8. Those branches attach files, assign a client, set invoice terms or update payment
 * details, and all their subscriptions are collected into one CompositeDisposable.
 * processNewPaymentInstructionResult writes new payment details and asks whether to keep them as
 * the default. If the user agrees, it saves them to settings, syncs, and shows a snackbar.
 */
package com.evmemex.document.edit

import com.evmemex.StringInfo
import com.evmemex.controller.filterSuccess
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.takeSingleResult
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.EphemeralInvoiceDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.FileDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.updateDueDate
import com.evmemex.deeplink.generated.fileAttachment
import com.evmemex.items.BillableItemsList
import com.evmemex.network.ApiManager
import com.evmemex.rx.Bus
import com.evmemex.rx.filterPresent
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.toOptional
import com.evmemex.rx.toPair
import com.evmemex.rx.withLatestFromWaitingFirst
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.tracking.trackDialogActions
import com.evmemex.invoice2goplus.R

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

/**
 * Returns the CompositeDisposable holding every subscription made here; the caller owns it and
 * must dispose it to stop reacting to page results.
 */
fun <VM> VM.bindPageResult(
        documentId: String,
        featureObservable: Observable<FeatureSet.EDIT_DOCUMENT>,
        documentDao: EphemeralGenericDocumentDao<out Document, out MutableDocument>,
        clientDao: ClientDao,
        fileDao: FileDao,
        settingsDao: SettingsDao,
        apiManager: ApiManager,
        dialogTracker: TrackingPresenter<in TrackingObject.Dialog>
    ): CompositeDisposable
    where VM : DocumentViewModels.Customer, VM : DocumentViewModels.State, VM : DocumentViewModels.Attachment,
          VM : DocumentViewModels.PageResult, VM : DocumentViewModels.Persistence, VM : DocumentViewModels.Tracking,
          VM : DocumentViewModels.Details
{
    val disposable = CompositeDisposable()

    // share() lets the filtered chains below reuse one upstream subscription instead of each
    // subscribing to pageResults on its own.
    val pageResults = pageResults.share()

    // Results filtered by 2 and 3 carry file ids either as a Set<String> or as the attachments of
    // a BillableItemsList.SelectedItems; any other value maps to an empty optional and
    // filterPresent drops it.
    disposable += Observable.merge(
            pageResults.filterSuccess<Any>(2),
            pageResults.filterSuccess<Any>(3)
        )
        .map { it.value.let { it as? Set<String> ?: (it as? BillableItemsList.SelectedItems)?.attachments }.toOptional() }
        .filterPresent()
        .doOnNext {
            // Each file id is loaded and tracked as an attachment input, with a null serverId
            // tracked as an empty string.
            Observable.fromIterable(it)
                .flatMapSingle { fileDao.get(it).async().takeSingleResult() }
                .doOnNext {
                    trackDocument(
                        action = TrackingAction.InputAssigned(
                            inputId = it.serverId.orEmpty(),
                            localId = it._id,
                            type = TrackingAction.Type.ATTACHMENT.typeName
                        )
                    )
                }
                .subscribe()
        }
        .withLatestFromWaitingFirst(featureObservable, toPair())
        .subscribe {
            val fileIds = it.first
            // Write access to file attachments selects the photo default title, otherwise the
            // attachment default title; withLatestFromWaitingFirst holds the ids until
            // featureObservable has emitted at least once.
            val attachmentTitle = when (it.second.fileAttachment.hasWriteAccess) {
                true -> StringInfo(R.string.photo_default_title)
                else -> StringInfo(R.string.attachment_default_title)
            }
            // Every id in the set is attached under the same default title.
            documentDao.putAttachmentsFromFileIds(documentId, fileIds.toList(), attachmentTitle.toString())
                .asyncSubscribe()
        }

    // A present result filtered by 1 is a client id: it is tracked, assigned to the document, and
    // then passed through checkClientValidity.
    disposable += pageResults
        .filterSuccess<String>(1)
        .filterPresent()
        .doOnNext {
            // The id is loaded from clientDao so the tracking event can carry both the server id
            // and the local id.
            Observable.just(it)
                .switchMapSingle { clientDao.get(it).async().takeSingleResult() }
                .doOnNext {
                    trackDocument(
                        action = TrackingAction.InputAssigned(
                            inputId = it.serverId.orEmpty(),
                            localId = it._id,
                            type = TrackingAction.Type.CLIENT.typeName
                        )
                    )
                }
                .subscribe()
        }
        .switchMap { clientId ->
            documentDao.assignClient(documentId, clientId)
                .async()
                .onCompleteEmitUnit()
        }
        .checkClientValidity(documentId, documentDao)
        .subscribe()

    // Terms are applied only when documentDao is an EphemeralInvoiceDao; for other daos the safe
    // calls yield null and nothing is written.
    disposable += pageResults.filterSuccess<Int>(6)
        .filterPresent()
        .subscribe { terms ->
            (documentDao as? EphemeralInvoiceDao)?.mutate(documentId) {
                (content as MutableDocument.MutableContent).settings.terms = terms
                // Runs after the terms are set, so the due date is recomputed from the new terms.
                updateDueDate()
            }?.asyncSubscribe()
        }

    // switchMap cancels the dialog and save flow of an earlier instruction when a newer one
    // arrives.
    disposable += pageResults.filterSuccess<String>(8)
        .filterPresent()
        .switchMap { processNewPaymentInstructionResult(it, documentId, documentDao, settingsDao, apiManager, dialogTracker, this) }
        .subscribe()

    // connectResults adds its own subscription to the same disposable.
    disposable += connectResults()

    return disposable
}

/**
 * Reads the document once and compares its payment details with the new text. For example, if the
 * stored value and the new value are both "Pay by card", nothing is written, no dialog appears,
 * and the stream completes without emitting.
 */
fun processNewPaymentInstructionResult(
    newPaymentInstruction: String,
    documentId: String,
    documentDao: EphemeralGenericDocumentDao<out Document, out MutableDocument>,
    settingsDao: SettingsDao,
    apiManager: ApiManager,
    dialogTracker: TrackingPresenter<in TrackingObject.Dialog>,
    viewModel: DocumentViewModels.Details
): Observable<Unit> = documentDao.get(documentId)
    .async()
    .takeResults()
    .take(1)
    .map { newPaymentInstruction to (it.content.settings.paymentDetails != newPaymentInstruction) }
    .doOnNext { (paymentInstruction, isPaymentInstructionChanged) ->
        if (isPaymentInstructionChanged) {
            // This local write happens before the dialog, so the document keeps the new
            // instruction whatever the user answers.
            documentDao.mutate(documentId) {
                content.settings.paymentDetails = paymentInstruction
            }.asyncSubscribe()
        }
    }
    .switchMap { (paymentInstruction, isPaymentInstructionChanged) ->
        when (isPaymentInstructionChanged) {
            // The dialog emits a boolean; a true answer is tracked as the YES button and false as
            // NO.
            true -> viewModel
                .showSaveDefaultPaymentInstruction()
                .trackDialogActions(
                    trackingPresenter = dialogTracker,
                    optionalTrackable = TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.SAVING_PAYMENT_INSTRUCTION_FOR_FUTURE),
                    trackingElementAction = {
                        TrackingAction.ButtonTapped(if (it) InputIdentifier.Button.YES else InputIdentifier.Button.NO)
                    }
                )
                .map { it to paymentInstruction }
            else -> Observable.empty()
        }
    }
    .switchMap { (isDefaultSavingRequested, paymentInstruction) ->
        when (isDefaultSavingRequested) {
            // A yes answer stores the instruction as the preset default and then runs
            // syncSettings; a no answer ends the flow empty.
            true -> with(settingsDao) {
                mutate {
                    content.documentPresetSettings.paymentDetails = paymentInstruction
                }
                .async()
                .andThen(apiManager.syncSettings())
            }
            else -> Observable.empty()
        }
    }
    .doOnNext {
        // Sends a snackbar for each value that the settings sync emits.
        Bus.Notification.send(
            Bus.Notification.Event.Snackbar(
                message = StringInfo(R.string.dialog_save_default_payment_instruction_saved_notification)
            )
        )
    }
