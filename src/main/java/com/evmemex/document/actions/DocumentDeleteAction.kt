/*
 * Lets a user delete one document and then leaves the screen once the deletion goes through. The
 * presenter loads the settings and the document with the type-specific DAO, and shares the
 * document stream with a published observable. Each delete click takes the latest document as the
 * only entity, and the generic delete presenter handles the flow. For invoices, linked recurring
 * invoices trigger one more confirmation dialog. Other document types add nothing. The published
 * stream is connected only after all of its subscribers are attached.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.RecurringInvoiceDao
import com.evmemex.datastore.model.ServerEntity
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.daoClass
import com.evmemex.datastore.takeResults
import com.evmemex.di.DI
import com.evmemex.di.providerDelegate
import com.evmemex.di.providerDelegateFromType
import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Bus
import com.evmemex.rx.takeLatestFrom
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.DeletePresenter
import com.evmemex.uipattern.getConfirmationDialogMessages
import com.evmemex.uipattern.manageScreenName
import com.evmemex.uipattern.DeleteViewModel
import com.evmemex.uipattern.EntitiesToBeDeleted
import com.evmemex.uipattern.EntityToBeDeleted
import com.evmemex.uipattern.SimpleDeletePresenter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

interface DocumentDeleteAction {
    interface ViewModel : com.evmemex.ViewModel, DeleteViewModel {
        /**
         * One emission per delete tap; each tap is paired with the latest document from the shared
         * stream.
         */
        val deleteClicks: Observable<Unit>
    }

    /**
     * onDeleted is optional and runs before the back navigation event is sent.
     */
    class Presenter(
        private val documentId: String,
        private val documentType: DocumentType,
        private val onDeleted: (() -> Unit)?
    ) : com.evmemex.Presenter<ViewModel>,
        TrackingPresenter<TrackingObject.Document> by SimpleTrackingPresenter(
            documentType.manageScreenName
        ) {
        private val recurringInvoiceDao: RecurringInvoiceDao by DI.providerDelegate()
        private val settingsDao: SettingsDao by DI.providerDelegate()
        private val i2gMoneyBankingDao: I2gMoneyContextDao by DI.providerDelegate()

        /**
         * The DAO is resolved from documentType's daoClass, so the same presenter can load any
         * document type.
         */
        private val persistentDocumentDao: GenericDocumentDao<out Document, MutableDocument>
                by DI.providerDelegateFromType(documentType.daoClass.kotlin)

        private val deletePresenter: DeletePresenter = SimpleDeletePresenter()

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            val settings = settingsDao.getSettings()
                .async()
                .takeResults()
            // publish() lets tracking and the click pairing share one load; nothing flows until
            // connect() at the end of bind.
            val documentChanges = persistentDocumentDao.get(documentId)
                .async()
                .takeResults()
                .publish()

            subs += provideDocumentTrackable(documentChanges, settings)
                .subscribe()

            val recordEntitiesToBeDeleted = viewModel.deleteClicks
                .takeLatestFrom(documentChanges)
                .map {
                    // Each click wraps exactly one document, so entities.size here is always 1.
                    EntitiesToBeDeleted(false, EntityToBeDeleted(it))
                }

            val deleteItems = deletePresenter.handleDeleteTrigger(
                recordEntitiesToBeDeleted,
                viewModel,
                this
            ) { entities ->
                when (documentType) {
                    DocumentType.INVOICE -> {
                        // Only ServerEntity instances with a non-null serverId count; a document
                        // without one skips the recurring-invoice check entirely.
                        val serverIds = entities.entities
                            .mapNotNull { (it.entity as? ServerEntity)?.serverId }

                        // Invoices with recurring invoices attached need an extra confirmation
                        return@handleDeleteTrigger if (serverIds.isNotEmpty()) recurringInvoiceDao
                            .getByInvoiceServerIds(*serverIds.toTypedArray())
                            .async()
                            .takeResults()
                            .take(1)
                            .filter { it.isNotEmpty() }
                            .switchMap {
                                // The first value of the first entity's dialog message pair
                                // becomes the dialog's first argument; the recurring-invoice text
                                // is the second.
                                val message = entities.entities
                                    .firstOrNull()?.entity?.getConfirmationDialogMessages(
                                        entities.size
                                    )?.first

                                // With no message, or when no recurring invoice matched in the
                                // filter above, the extra confirmation stream is empty.
                                return@switchMap if (message != null) viewModel.deleteItemConfirmation(
                                    message,
                                    StringInfo(R.string.document_delete_recurring_invoice_dialog_message)
                                ) else
                                    Observable.empty()
                            } else Observable.empty()
                    }
                    else -> return@handleDeleteTrigger Observable.empty<Boolean>()
                }
            }

            // Each item from deleteItems runs the callback first and then sends the BACK
            // navigation event.
            subs += deleteItems.subscribe {
                onDeleted?.invoke()
                Bus.Navigation.send(Bus.Navigation.Event.BACK)
            }
            // Connecting last ensures that no document is emitted before both subscribers exist;
            // its disposable joins subs, so disposing subs also stops the load.
            subs += documentChanges.connect()
        }
    }
}
