package com.evmemex.document.edit

import androidx.annotation.StringRes
import com.evmemex.Consumer
import com.evmemex.PageResultViewModel
import com.evmemex.Session
import com.evmemex.auth.isDemo
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Estimate
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.dialog.DialogButton
import com.evmemex.document.PaymentReceiptsViewModel
import com.evmemex.payments.PaymentOptionsDialogViewModel
import com.evmemex.renderable.RenderableViewModel
import com.evmemex.document.nextbestaction.stripedecommission.data.StripeDecommissionBucket
import com.evmemex.rx.Optional
import com.evmemex.tracking.TrackingAction
import com.evmemex.uipattern.MessagingViewModel
import com.evmemex.uipattern.PermissionViewModel
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.widget.DiscountInfo
import com.evmemex.widget.SimpleViewHolder
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.observables.ConnectableObservable

/**
 * Namespace of view model interfaces used when editing a document.
 */
object DocumentViewModels {
    /**
     * Provides clients the ability to react to changes in [Document] content and save state
     *
     * @see Persistence
     */
    interface State {
        /**
         * Provide a custom stream of [Document] data.
         */
        fun setDocumentStream(stream: Observable<Document>)

        /**
         * Extension method to toggle editing
         */
        fun <T> Observable<T>.toggleEdit(): Observable<T>

        /**
         * Force a scroll to a specific item index
         */
        fun scrollToItemIndex(index: Int)

        /**
         * Check if the user has been shown the offline message for this edit workflow yet.
         */
        fun hasShownOfflineMessage(): Observable<Boolean>

        /**
         * Check if the user is currently in preview mode.
         */
        val isInPreview: Boolean

        /**
         * The save flow for this document
         */
        val processSave: Consumer<Unit>

        /**
         * Supplies the features, canvas DAO and callback used for read-only processing.
         */
        val provideReadOnlyProcessingData: Consumer<Triple<EditDocument.Features, CanvasDao, (Any, Any) -> Unit>>

        fun showInvalidDepositDialog(docType: DocumentType): Observable<Boolean>
        fun showOfflinePartialDialog(docType: DocumentType): Observable<Unit>
        fun showFetchTimeoutDialog(docType: DocumentType): Observable<Unit>
        /**
         * onSaveStateChanges follows every change, while currentSaveState emits exactly one value
         * for a one-off read.
         */
        val onSaveStateChanges: Observable<SaveState>
        val currentSaveState: Single<SaveState>
    }

    /**
     * Multitudinous actions for managing the document.
     *
     * @see [PaymentReceiptsViewModel]
     * @see [PaymentOptionsDialogViewModel]
     */
    interface Action : PaymentReceiptsViewModel, PaymentOptionsDialogViewModel, RenderableViewModel, MessagingViewModel {
        val print: Observable<Unit>
        val convertToInvoice: Observable<Unit>
        val delete: Observable<Unit>
        val message: Observable<Unit>
        val copy: Observable<Unit>
        val share: Observable<Unit>

        /**
         * Subscribers receive a callback taking a Boolean rather than a plain Unit event, so the
         * handler can pass a result back.
         */
        val sign: Observable<(Boolean) -> Unit>

        /**
         * Show signature on the document preview.
         */
        val showSignatureOnPreview: Consumer<Unit>
        val transactionHistory: Observable<Unit>
        val payment: Observable<Unit>
        val more: Observable<Unit>
        val receipt: Observable<Unit>
        val serverActions: Observable<Unit>
        fun showEstimateConversionDialog(): Observable<Pair<Boolean, Boolean>>
    }

    /**
     * View model for saving document data
     *
     * @see State
     */
    interface Persistence {
        val onBeforeSave: Consumer<Unit>

        /**
         * Emits when the current document should be saved
         */
        val saveDocumentAction: Observable<Unit>

        /**
         * Unlike editDocumentAction, each emission carries a Boolean callback for the handler to
         * invoke.
         */
        val previewDocumentAction: Observable<(Boolean) -> Unit>
        val editDocumentAction: Observable<Unit>

        /**
         * Taps on the sticky balance row.
         */
        val balanceClicks: Observable<Unit>

        /**
         * Shows the save menu item with the given label and enabled state.
         */
        fun renderSaveLabel(saveState: SaveState)

        data class SaveState(@StringRes val label: Int, val enabled: Boolean)

        /**
         * What follows a save: leaving the editor, running the document action, or notifying.
         */
        enum class AfterSave { EXIT, DOC_ACTION, NOTIFY }
    }

    interface PaymentsEnablement {
        fun sendPaymentsEnablementEvent(event: Event)
        fun showConfirmTurnOffPaymentDialog(message: CharSequence, negative: CharSequence): Observable<DialogButton>
        fun showCcpReplacementConfirmConfirmationDialog(): Observable<Boolean>
        fun showProhibitedPaymentAccountDialog(): Observable<Boolean>

        /**
         * Opens support chat: Ada with its meta fields, or the Zendesk web chat.
         */
        fun navigateToAdaChat(metaFields: Map<String, String>)
        fun navigateToZendesk()

        val paymentsEnablementEvents: Observable<Event>

        /**
         * Sealed, so a when over Event is exhaustive and every such when must be updated when a
         * case is added.
         */
        sealed class Event {
            // Each event is an object, so there is one instance per case and instances compare by
            // identity.
            object Started : Event()
            object PaypalFinished : Event()
            object CardFinished : Event()
        }
    }

    interface Payments {
        val paymentDepositClicks: Observable<Unit>
        fun showRemoveDepositDialog(docType: DocumentType): Observable<Boolean>
        /**
         * Connectable: emits nothing until connect() is called, after which all subscribers share
         * one upstream subscription.
         */
        val toggleEmission: ConnectableObservable<Pair<PaymentToggleEmission, Boolean>>

        val toggleStripeBankTransfers: Observable<Pair<Boolean, PaymentToggleEmission>>
        val toggleStripeCardPayments: Observable<Pair<Boolean, PaymentToggleEmission>>
        val togglePaypalEc: Observable<Pair<Boolean, PaymentToggleEmission>>
        val toggleI2gMoneyBanking: Observable<Pair<Boolean, PaymentToggleEmission>>
        val toggleI2gMoneyCcp: Observable<Pair<Boolean, PaymentToggleEmission>>

        val infoEmission: Observable<Pair<Any, PaymentInfoEmission>>
        val ccpInfoEmission: Observable<Unit>
        val bankingInfoEmission: Observable<Unit>
        val i2gMoneyBankingErrorClicked: Observable<Unit>
        val i2gMoneyCcpErrorClicked: Observable<Unit>
        val paypalErrorCellTapped: Observable<Unit>
        val editDueDate: Observable<Unit>
        val setupOnlinePaymentsCardClicks: Observable<Unit>
        val learnMoreAboutStripeDecommissionClicks: Observable<StripeDecommissionBucket>
    }

    interface Customer {
        val editClientName: Observable<Unit>
        val editShippingInfo: Observable<Unit>
        /**
         * Declared as a member extension, so it can only be called where a Customer is in scope as
         * a receiver.
         */
        fun <T : Any> Observable<T>.checkClientValidity(documentId: String, documentDao: GenericDocumentDao<*, *>): Observable<T>
        val deleteClient: Observable<Unit>
        val addCompanyInfo: Observable<out Any>
    }

    /**
     * trackDocument's extraDataMapping defaults to a function that adds nothing, so callers may
     * pass only the action.
     */
    interface Tracking {
        /**
         * Track any document related events
         */
        fun trackDocument(action: TrackingAction, extraDataMapping: MutableMap<String, Any>.() -> Unit = {})
        /**
         * Both mapping arguments have no-op defaults, so only actionProvider is required; each
         * emitted item picks its own TrackingAction.
         */
        fun <T> Observable<T>.onNextTrackDocument(extraDataMapping: (T) -> (MutableMap<String, Any>.() -> Unit) = { _ -> { } }, actionProvider: (T) -> TrackingAction): Observable<T>
        val internalTrackObject: Observable<Pair<TrackingAction, MutableMap<String, Any>.() -> Unit>>
    }

    interface Details : ValidationViewModel {
        val editDetails: Observable<Unit>
        val showBreakdownBalance: Consumer<SaveState> get() = Consumer.empty()
        val breakdownBalanceClick: Observable<Unit> get() = Observable.never()
        val editAdditionalFields: Observable<Unit>
        val documentLinkClicks: Observable<Document.DocumentPreview> get() = Observable.never()
        val estimateStatusClick: Observable<Unit> get() = Observable.never()
        val estimateStatusUpdate: Observable<Estimate.Status> get() = Observable.never()
        val editComments: Observable<String>
        val editPaymentNotes: Observable<String> get() = Observable.never()
        val breakdownElementAction: Observable<DocumentComponent.BreakdownElement>
        val scheduleSelected: Observable<Optional<Int>> get() = Observable.never()
        val focusComments: Observable<Boolean>
        val focusPaymentNotes: Observable<Boolean> get() = Observable.never()
        val addPaymentInstruction: Observable<Any>
        val editPaymentInstruction: Observable<Any>
        fun showSaveDefaultPaymentInstruction(): Observable<Boolean>

        /**
         * This empty companion exists so extension functions and values can be declared on Details
         * itself.
         */
        companion object

        val editTax: Observable<DocumentComponent.TaxBreakdownElement>

        /**
         * Edit the discount
         */
        val editDiscount: Observable<DiscountInfo>

        /**
         * Focus to add discount
         */
        val focusDiscount: Observable<Unit>
    }

    /**
     * View model to handle events related to when we
     * Add, Edit, Remove or Upload an attachment
     */
    interface Attachment : PermissionViewModel {
        /**
         * Emits when an attachment should be added.
         */
        val addAttachment: Observable<Unit>
        val editAttachment: Observable<Document.Content.Attachment>
        val deleteAttachment: Observable<Document.Content.Attachment>
        val toggleExtraAttachments: Observable<Boolean>
        fun deleteAttachmentConfirmation(): Observable<Boolean>
        val onDeleteAttachmentCanceled: Consumer<Document.Content.Attachment>
        val updateUploadBar: Consumer<Pair<Int, CharSequence>>
        val dismissUploadBar: Consumer<Unit>

        /**
         * This empty companion exists so extension functions and values can be declared on
         * Attachment itself.
         */
        companion object
    }

    /**
     * View model to handle events related to when we
     * Add, Edit, Remove or Rearrange items
     */
    interface Item {
        /**
         * Emits when an item should be added.
         */
        val addItem: Observable<Unit>

        /**
         * Same as [addItem], triggered from the fab button.
         */
        val addItemFromFab: Observable<Unit>

        /**
         * Emits the item to edit.
         */
        val editItem: Observable<Document.Content.Item>

        /**
         * Open the Confirmation Delete Item dialog
         */
        fun showDeleteItemConfirmationDialog(item: Document.Content.Item, docType: DocumentType): Observable<Boolean>

        /**
         * Receives the item whose deletion was canceled
         */
        val onDeleteItemCanceled: Consumer<Document.Content.Item>

        /**
         * Delete Item from the Items List
         */
        val deleteItem: Observable<Document.Content.Item>

        /**
         * Expand the Item (show Long Description)
         */
        val expandItem: Observable<Pair<Boolean, Int>>

        /**
         * Receives the pair of items involved in a move
         */
        val itemMoved: Consumer<Pair<Document.Content.Item, Document.Content.Item>>

        val moveItem: Observable<Pair<Document.Content.Item, Document.Content.Item>>
        val startMove: Consumer<SimpleViewHolder<*, *>>
        val moveItemStart: Observable<SimpleViewHolder<*, *>>
    }

    interface Render {
        val renderDocument: Consumer<DocumentState>

        val renderElements: Consumer<List<Any>>

        val renderTruncated: Consumer<Boolean>
        /**
         * Member extension, so it is callable only where a Render is in scope as a receiver.
         */
        fun Observable<RenderSourceType>.filterRenderSkip(): Observable<Unit>
        fun shouldSkipNextRender(renderSourceType: RenderSourceType)
        fun forceReRendering()
        val toggleOnline: Consumer<Boolean>
        val manualRenderTrigger: Observable<Unit>

        /**
         * The isDemo default reads Session.currentAccount each time a state is built without it,
         * not once when the class loads.
         */
        data class DocumentState(
                val document: Document,
                val emailTrackingEnabled: Boolean,
                val isRecurring: Boolean,
                val isDemo: Boolean = Session.currentAccount.isDemo
        )

        /**
         * Where a render request originates from
         */
        enum class RenderSourceType {
            NONE,
            MANUAL,
            STATE_CHANGE,
            DOCUMENT_UPDATE
        }

        /**
         * Declaration order fixes each value's ordinal; reordering these changes ordinal() and
         * compareTo results.
         */
        enum class Button {
            ADD_CLIENT,
            ADD_ITEM,
            ATTACH_PHOTOS,
            SHOW_ATTACHMENTS,
            HIDE_ATTACHMENTS,
            EDIT_COMMENTS,
            EDIT_DETAILS,
            EDIT_SHIP_TO,
            EDIT_CUSTOM_FIELDS,
            ADD_DEPOSIT,
            ADD_COMPANY_INFO,
            ADD_PAYMENT_INSTRUCTION
        }

        /**
         * ELEMENT_CLIENT is created once, when this companion is initialised, and the same
         * instance is returned to every caller.
         */
        companion object {
            // Shared element representing the client cell in the feed
            val ELEMENT_CLIENT = DocumentComponent.ClientElement()
        }
    }

    /**
     * Fixes the page result type to Any, so receivers must cast a result before using it as a
     * specific type.
     */
    interface PageResult : PageResultViewModel<Any>

    enum class SaveState(private val identifier: String) {
        SAVED("saved"),
        EDITING("editing"),
        SAVING("saving");

        /**
         * SAVING counts as neither saved nor editing: both isSaved and isEditing return false for
         * it.
         */
        val isSaved: Boolean
            get() = this == SAVED

        val isEditing: Boolean
            get() = this == EDITING
    }
}
