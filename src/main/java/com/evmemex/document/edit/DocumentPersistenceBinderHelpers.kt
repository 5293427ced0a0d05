package com.evmemex.document.edit

import com.birbit.android.jobqueue.JobManager
import com.evmemex.datastore.takeSingleResult
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.Settings
import com.evmemex.document.edit.DocumentViewModels.Persistence.AfterSave
import com.evmemex.document.job.CreateDocumentJob
import com.evmemex.document.job.EditDocumentJob
import com.evmemex.rx.Quad
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicBoolean

// The helpers bindPersistence calls; each one hands over to its lifted piece in this package.

/**
 * Set after every save or discard result of the edit page.
 */
internal val shouldSyncWithPersistent = AtomicBoolean(false)

internal fun Unit.exitClicks(): TrackingAction = CloseClickTracker(this)

/**
 * A save from the menu keeps the page open and notifies.
 */
internal fun Unit.toSaveTrigger(): AfterSave = NotifyOnSave(this)

internal fun AfterSave.saveTriggerTracking(): TrackingAction = SaveButtonTracking(this)

internal fun AfterSave.balanceClickTracking(): TrackingAction = BalanceClickTracker(this)

internal fun AfterSave.discardStreamTracking(): TrackingAction = DiscardButtonTracking(this)

internal fun Boolean.saveCommitTracking(): TrackingAction = SavedTracking(this)

internal fun Boolean.invalidDepositDialogResult(): TrackingElementAction = DepositDialogTracking(this)

/**
 * Queues the create job for a new document and the edit job otherwise.
 */
internal fun withSaveJob(jobManager: JobManager, documentType: DocumentType, documentId: String, isNewDocument: Boolean) {
    jobManager.addJobInBackground(
            if (isNewDocument) CreateDocumentJob(documentType, documentId) else EditDocumentJob(documentType, documentId))
}

internal fun withDiscardJob(
        documentDao: EphemeralGenericDocumentDao<out Document, out MutableDocument>,
        documentId: String,
        jobManager: JobManager,
        documentType: DocumentType,
        isNewDocument: Boolean): SingleSource<out Any> = when (isNewDocument) {
    // A discarded new document is removed from the server as well
    true -> documentDao.get(documentId).async().takeSingleResult()
            .doOnSuccess(DeleteEphemeralDocument(jobManager, documentType))
    // Existing documents need no cleanup
    false -> Single.just(Unit)
}

internal fun isBankTransferSave(document: Document, features: FeatureSet.EDIT_DOCUMENT, settings: Settings): Boolean =
        InvalidBankDetailsFilter(Quad(AfterSave.EXIT, document, features, settings))

internal fun isValidState(document: Document, features: FeatureSet.EDIT_DOCUMENT, settings: Settings): Boolean =
        ValidSaveState(Quad(AfterSave.EXIT, document, features, settings))

/**
 * True opens the client screen; false turns bank transfers off and goes on with the save.
 */
@Suppress("UNCHECKED_CAST")
internal fun saveBankTransferWithClient(
        documentSaving: BehaviorSubject<Boolean>,
        document: Document,
        documentId: String,
        documentType: DocumentType,
        clientDao: ClientDao,
        documentDao: EphemeralGenericDocumentDao<out Document, out MutableDocument>,
        afterSave: AfterSave,
        result: Boolean): ObservableSource<out AfterSave> =
        DisableBankTransferOrSave(
                documentSaving, document, documentId, documentType, clientDao,
                documentDao as EphemeralGenericDocumentDao<out Document, MutableDocument>, afterSave
        )(result)
