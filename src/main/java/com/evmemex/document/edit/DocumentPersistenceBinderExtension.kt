/*
 * Binds an edit-document page's save, exit, preview and discard inputs into Rx chains and returns
 * all their subscriptions in one CompositeDisposable for the caller to dispose. Exit clicks are
 * paired with the current document. A dirty one asks whether to save or discard, and a clean one
 * goes straight to the discard path. Save clicks, confirmed exits and balance clicks become
 * AfterSave values and fetch a fresh document. They then pass deposit, bank-transfer and validity
 * checks before reaching saveAndDiscardProcessor, whose output drives exiting, the saved state,
 * navigation and the documentSaving flag that observeSaveState turns into the save label.
 */
package com.evmemex.document.edit

import com.birbit.android.jobqueue.JobManager
import com.evmemex.ConfirmExitViewModel
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.PresenterResult
import com.evmemex.StringInfo
import com.evmemex.saveAndDiscardProcessor
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.datastore.takeSingleResult
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.Settings
import com.evmemex.document.EditDocumentPaymentRequest
import com.evmemex.document.actions.DocumentActions
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Bus
import com.evmemex.rx.Quad
import com.evmemex.rx.bind
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.filterTrue
import com.evmemex.rx.onCompleteEmit
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.takeLatestFrom
import com.evmemex.rx.takeLatestFromWaitingFirst
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.tracking.trackDialogActions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject

/**
 * The VM must implement every listed view-model interface because the chains read its inputs
 * (pageExitEvents, saveDocumentAction, balanceClicks, paymentsEnablementEvents) and push into its
 * outputs (continueExiting, processSave, renderSaveLabel, shouldSyncWithPersistent).
 */
fun <VM> VM.bindPersistence(
        isCreatingNewDoc: Boolean,
        documentType: DocumentType,
        documentId: String,
        documentObservable: Observable<Document>,
        settingsObservable: Observable<Settings>,
        featuresObservable: Observable<FeatureSet.EDIT_DOCUMENT>,
        isNewDocumentStream: Observable<Boolean>,
        jobManager: JobManager,
        documentDao: EphemeralGenericDocumentDao<out Document, out MutableDocument>,
        clientDao: ClientDao,
        dialogTrackingPresenter: TrackingPresenter<TrackingObject.Dialog>,
        resultHandler: PresenterResult<EditDocument.DocumentResult>) : CompositeDisposable
        where VM : DocumentViewModels.Persistence,
              VM : DocumentViewModels.Details,
              VM : DocumentViewModels.State,
              VM : DocumentViewModels.Tracking,
              VM : DocumentViewModels.PaymentsEnablement,
              VM : DocumentViewModels.Render,
              VM : ConfirmExitViewModel,
              VM: LoadingViewModel,
              VM: ErrorViewModel {
    // Every subscription made below is added here, so disposing the returned container tears down
    // the whole binding at once.
    val disposables = CompositeDisposable()

    // share() gives the dirty and clean branches one upstream subscription, so the exit-click
    // tracking runs once per click rather than once per branch.
    val exitStream = pageExitEvents
            .onNextTrackDocument { it.exitClicks() }
            .takeLatestFrom(documentObservable)
            .share()
    // Only dirty documents ask the user. switchMap drops a pending dialog if another exit click
    // arrives. The Boolean answer is shared because it has three readers: the result handler, the
    // save trigger and the discard input of saveAndDiscardProcessor.
    val confirmExitStream = exitStream
            .filter { it.isDirty() }
            .switchMap {
                showConfirmation(
                        message = StringInfo(R.string.confirm_save_discard_message),
                        positiveButton = StringInfo(R.string.confirm_save_discard_positive),
                        negativeButton = StringInfo(R.string.confirm_save_discard_negative)
                )
            }
            .share()
    // A clean document skips the dialog and is merged into the discard input below as EXIT.
    val exitImmediateStream = exitStream.filter { !it.isDirty() }
    // Choosing save in the exit dialog records the page result before the save itself has run.
    val exitConfirmedDisposable = confirmExitStream.filterTrue().subscribe {
        resultHandler.setResult(EditDocument.DocumentResult(documentId))
    }
    disposables += exitConfirmedDisposable

    // Starts at false so the combineLatest in observeSaveState can emit before any save. It is set
    // true on a save click and set false after a non-EXIT result, when the bank transfer dialog
    // closes without a choice, or when the payment request screen is opened.
    val documentSaving = BehaviorSubject.createDefault<Boolean>(false)

    // combineLatest inside observeSaveState re-renders the label whenever the saving flag, the
    // document or the new-document flag changes.
    val renderDisposable = observeSaveState(
            documentSaving = documentSaving,
            documentObservable = documentObservable,
            isNewDocumentStream = isNewDocumentStream
    ).subscribe { renderSaveLabel(it) }
    disposables += renderDisposable

    // The page's Edit switches a saved document to editing, so the stored copy no longer overwrites the changes.
    disposables += editDocumentAction.toggleEdit().subscribe()

    // The page's Preview shows the document in the preview page, inside the editor.
    disposables += previewDocumentAction.subscribe { showPreview ->
        showPreview(true)
        Bus.Navigation.send(Bus.Navigation.Event.GoTo(PreviewDocument.Controller.create(documentType, documentId, false),
                pushChangeHandler = DocumentPreviewChangeHandler(), popChangeHandler = DocumentPreviewChangeHandler()))
    }

    // Each save click records the result and sets the saving flag before any check runs, so the
    // label switches to saving at once even if a later dialog interrupts the save.
    val afterSuccessfulSave = saveDocumentAction
            .map { it.toSaveTrigger() }
            .doOnNext {
                resultHandler.setResult(EditDocument.DocumentResult(documentId))
                documentSaving.onNext(true)
            }
    // Saving from the exit dialog always leaves the page after the save completes.
    val afterConfirmedExit = confirmExitStream.filterTrue().map { DocumentViewModels.Persistence.AfterSave.EXIT }

    val saveTriggers = Observable.merge(
            afterSuccessfulSave,
            afterConfirmedExit
    ).onNextTrackDocument { it.saveTriggerTracking() }

    // Balance clicks also save. A new document then opens document actions, and an existing one
    // exits. Unlike save clicks, they neither set documentSaving nor record a result here.
    val afterBalanceClicks = balanceClicks.map {
        when {
            isCreatingNewDoc -> DocumentViewModels.Persistence.AfterSave.DOC_ACTION
            else -> DocumentViewModels.Persistence.AfterSave.EXIT
        }
    }.onNextTrackDocument { it.balanceClickTracking() }

    val attemptSave = Observable.merge(saveTriggers, afterBalanceClicks)

    // Each attempt reads the document from the DAO, and switchMapSingle drops an older read once a
    // newer attempt arrives. The stream is shared so that the PayPal retry and the merge below
    // reuse one read per attempt.
    val saveData = attemptSave.switchMapSingle { afterSave ->
        documentDao.get(documentId).async().takeSingleResult().map { afterSave to it }
    }.share()

    // Once PayPal setup has finished, the pending save is retried with a fresh copy of the document
    val saveAfterPaymentsFinishedStream = paymentsEnablementEvents
            .ofType<DocumentViewModels.PaymentsEnablement.Event.PaypalFinished>()
            .takeLatestFromWaitingFirst(saveData)
            .switchMapSingle { (afterSave, _) ->
                documentDao.get(documentId).async().takeSingleResult().map { afterSave to it }
            }

    // The three branches below each subscribe to this shared stream and apply their own check to
    // every candidate.
    val saveStream = Observable.merge(saveData, saveAfterPaymentsFinishedStream).share()

    // Candidates that DepositInvalidCheck accepts show the invalid-deposit dialog. Its Boolean
    // answer is paired with the AfterSave and shared between the update branch and the remove
    // branch.
    val savePaymentRequestStream = saveStream
            .filter { DepositInvalidCheck(it) }
            .switchMap { (afterSave, _) ->
                showInvalidDepositDialog(docType = documentType)
                        .trackDialogActions(
                                trackingPresenter = dialogTrackingPresenter,
                                optionalTrackable = TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.DEPOSIT_UPDATE_REQUEST),
                                trackingElementAction = { it.invalidDepositDialogResult() }
                        )
                        .map { afterSave to it }
            }.share()
    // Choosing to update clears the saving flag and opens the payment-request editor instead of
    // saving.
    val requestUpdatePaymentDisposable = savePaymentRequestStream.filter { (_, updatePaymentRequest) ->
        updatePaymentRequest
    }.subscribe {
        documentSaving.onNext(false)
        Bus.Navigation.send(Bus.Navigation.Event.GoTo(EditDocumentPaymentRequest.Controller.create(
                documentId = documentId,
                docType = documentType
        )))
    }
    disposables += requestUpdatePaymentDisposable

    // Commits with false and then with true, and switchMap starts the second commit only after the
    // first completes. It then takes the new-document flag to schedule the save job and returns
    // the original AfterSave, so the caller knows what follows the save.
    val documentSaverPasser = { afterSave: DocumentViewModels.Persistence.AfterSave ->
        documentDao.commit(documentId, false).async(AndroidSchedulers.mainThread())
                .onCompleteEmitUnit()
                .switchMap {
                    documentDao.commit(documentId, true).async(AndroidSchedulers.mainThread()).onCompleteEmitUnit()
                }
                .takeLatestFrom(isNewDocumentStream)
                .onNextTrackDocument { it.saveCommitTracking() }
                .map { isNewDocument ->
                    withSaveJob(
                            jobManager = jobManager,
                            documentType = documentType,
                            documentId = documentId,
                            isNewDocument = isNewDocument
                    )
                    afterSave
                }
    }

    // Choosing not to update removes the deposit and then emits the AfterSave, which sends the
    // document on to be committed.
    val saveRemoveDepositStream = savePaymentRequestStream.filter { (_, updatePaymentRequest) ->
        !updatePaymentRequest
    }.switchMap { (afterSave, _) ->
        documentDao.removeDeposit(documentId).async(AndroidSchedulers.mainThread()).onCompleteEmit(afterSave)
    }

    // withLatestFrom emits nothing until both features and settings have a value, so a save
    // attempted before they load is dropped rather than queued.
    val bankTransferSaveStream = saveStream.withLatestFrom(featuresObservable, settingsObservable, { (afterSave, document), features, settings ->
        Quad(afterSave, document, features, settings)
    }).filter { (_, document, features, settings) ->
        isBankTransferSave(
                document = document,
                features = features,
                settings = settings
        )
    }.switchMap { (afterSave, document) ->
        showConfirmation(
                message = StringInfo(R.string.ach_credit_save_document_invalid_title),
                positiveButton = StringInfo(R.string.ach_credit_save_document_add_client),
                negativeButton = StringInfo(R.string.ach_credit_save_document_disable_bank_transfer))
                .trackDialogActions(
                        trackingPresenter = dialogTrackingPresenter,
                        optionalTrackable = TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.BANK_TRANSFER_ADD_CLIENT),
                        trackingElementAction = { dialogResult ->
                            BankTransferClickTracker(dialogResult)
                        }
                )
                // Dialog closed without a choice: stop showing the saving state
                .switchIfEmpty {
                    documentSaving.onNext(false)
                    it.onComplete()
                }.switchMap {
                    // Once a choice is made, its result and the saving flag are handed to
                    // saveBankTransferWithClient together with the document and both DAOs.
                    saveBankTransferWithClient(
                            documentSaving = documentSaving,
                            document = document,
                            documentId = documentId,
                            documentType = documentType,
                            clientDao = clientDao,
                            documentDao = documentDao,
                            afterSave = afterSave,
                            result = it
                    )
                }
    }

    // This uses the same pairing as above, but only documents that isValidState accepts go
    // straight on, and only their AfterSave is kept.
    val validSaveStream = saveStream.withLatestFrom(featuresObservable, settingsObservable, { (afterSave, document), features, settings ->
        Quad(afterSave, document, features, settings)
    }).filter { (_, document, features, settings) ->
        isValidState(
                document = document,
                features = features,
                settings = settings
        )
    }.map { (afterSave) ->
        afterSave
    }
    // Everything merged here goes to the commit step: valid documents, documents whose deposit was
    // removed, and bank-transfer saves.
    val readyToSaveStream = Observable.merge(
            validSaveStream, saveRemoveDepositStream, bankTransferSaveStream)

    // saveAndDiscardProcessor receives the ready saves, the discard requests (dialog answers other
    // than save plus clean exits, all mapped to EXIT), the commit function and the discard
    // function. Its AfterSave output is shared by the five subscribers below.
    val documentSavedStream = saveAndDiscardProcessor(
            readyToSaveStream,
            Observable.merge(
                    confirmExitStream.filterNotTrue(),
                    exitImmediateStream
            ).map { DocumentViewModels.Persistence.AfterSave.EXIT }
                    .onNextTrackDocument { afterSave ->
                        afterSave.discardStreamTracking()
                    },
            documentSaverPasser,
            { afterDiscard: DocumentViewModels.Persistence.AfterSave ->
                isNewDocumentStream.switchMapSingle {
                    // The discard function waits for the new-document flag, runs the discard job,
                    // then discards the DAO copy and passes the AfterSave through unchanged.
                    withDiscardJob(
                            documentDao = documentDao,
                            documentId = documentId,
                            jobManager = jobManager,
                            documentType = documentType,
                            isNewDocument = it
                    )
                }.map {
                    documentDao.discard(documentId)
                    afterDiscard
                }
            }
    ).share()

    // Only EXIT outcomes continue leaving the page.
    val saveStreamDisposable = documentSavedStream
            .filter { it == DocumentViewModels.Persistence.AfterSave.EXIT }
            .map { Unit }
            .bind(continueExiting)
    disposables += saveStreamDisposable

    // A save that keeps the page open turns it to its saved state, in which the stored copy replaces the editable one.
    val processSaveDisposable = documentSavedStream
            .filter { it == DocumentViewModels.Persistence.AfterSave.NOTIFY }
            .map { Unit }
            .bind(processSave)
    disposables += processSaveDisposable

    // Every outcome other than EXIT keeps the page open, so it clears the saving flag on the main
    // thread. An EXIT leaves the flag set while the page closes.
    val discardStreamDisposable = documentSavedStream
            .filter { it != DocumentViewModels.Persistence.AfterSave.EXIT }
            .switchMap { Observable.just(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                documentSaving.onNext(false)
            }
    disposables += discardStreamDisposable

    // DOC_ACTION, for example from a balance click on a new document, opens document actions after
    // the save.
    val discardNavigationDisposable = documentSavedStream
            .filter { it == DocumentViewModels.Persistence.AfterSave.DOC_ACTION }
            .subscribe {
                Bus.Navigation.send(Bus.Navigation.Event.GoTo(
                        DocumentActions.Controller.create(documentId, documentType, true),
                        I2GVerticalChangeHandler(),
                        7))
            }
    disposables += discardNavigationDisposable

    // Every outcome, whether a save or a discard, sets shouldSyncWithPersistent.
    val shouldSyncWithPersistenceDisposable = documentSavedStream.subscribe {
        shouldSyncWithPersistent.set(true)
    }
    disposables += shouldSyncWithPersistenceDisposable

    return disposables
}

/**
 * The label is only produced once all three streams have emitted. Saving takes precedence, and
 * only in that case is the second SaveState argument false. Otherwise a new or dirty document
 * offers Save, and a stored clean document shows Saved. For example, not saving, not new and dirty
 * gives menu_item_save with true.
 */
fun observeSaveState(documentSaving: Observable<Boolean>,
                     documentObservable: Observable<Document>,
                     isNewDocumentStream: Observable<Boolean>): Observable<DocumentViewModels.Persistence.SaveState> {
    return Observables.combineLatest(
            documentSaving,
            documentObservable,
            isNewDocumentStream) { isSaving, document, isNewDocument ->
        when {
            isSaving -> DocumentViewModels.Persistence.SaveState(R.string.menu_item_saving, false)
            isNewDocument || document.isDirty() -> DocumentViewModels.Persistence.SaveState(R.string.menu_item_save, true)
            else -> DocumentViewModels.Persistence.SaveState(R.string.menu_item_saved, true)
        }
    }
}
