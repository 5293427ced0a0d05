/*
 * Runs a page for editing one attachment of a document. The Controller reads the document type,
 * attachment id and document id from its Bundle, builds the Presenter from them, and supplies a
 * view model backed by the page's data-binding views. The Presenter's bind wires the view model's
 * streams to the document DAO. Title and description edits are written back as they change. The
 * first loaded attachment fills the form and triggers loading the parent document for tracking.
 * Image taps open a preview, a confirmed remove deletes the attachment and leaves the page, and a
 * page exit continues only when the inputs validate.
 */
package com.evmemex.document

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageEditAttachmentBinding
import com.evmemex.bindString
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.ephemeralDaoClass
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.document.edit.EditDocument
import com.evmemex.growth.BlockupPage
import com.evmemex.invoice2goplus.R
import com.evmemex.page.ImagePreview
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.filterTrue
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.Trackable
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.tracking.onNextTrack
import com.evmemex.tracking.trackDialogActions
import com.evmemex.uipattern.SimpleValidationViewModel
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.widget.distinctTextChangesUi
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

object EditDocumentAttachment {

    /**
     * Declares the page's layout, toolbar, remove menu and required features, and hands all
     * behaviour to the Presenter built from the three Bundle arguments.
     */
    class Controller(args: Bundle
    ) : BaseDataBindingController<ViewModel, PageEditAttachmentBinding>(args
    ), BlockupPage {

        companion object {
            private const val ARG_DOCUMENT_TYPE = "document_type"
            private const val ARG_ATTACHMENT_ID = "attachment_id"
            private const val ARG_DOCUMENT_ID = "document_id"

            /**
             * The constructor reads both ids with !! and casts the document type, so a Bundle
             * lacking any of these three keys makes construction throw; this factory fills all
             * three.
             */
            fun create(docType: DocumentType, attachmentId: String, docId: String): Controller {
                return Controller(Bundle().apply {
                    putSerializable(ARG_DOCUMENT_TYPE, docType)
                    putString(ARG_ATTACHMENT_ID, attachmentId)
                    putString(ARG_DOCUMENT_ID, docId)
                })
            }
        }

        private val documentType = args.getSerializable(ARG_DOCUMENT_TYPE) as DocumentType

        override val layoutId: Int = R.layout.page_edit_attachment
        override val presenter: Presenter = Presenter(
                documentType,
                args.getString(ARG_ATTACHMENT_ID)!!,
                args.getString(ARG_DOCUMENT_ID)!!
        )

        /**
         * The page requires write access to attachments plus write access to the feature of the
         * document's own type. For example, ESTIMATE yields ATTACHMENT→WRITE and ESTIMATE→WRITE.
         * The when has no else branch, so a new DocumentType needs a branch here and in the
         * Presenter's screen-name when.
         */
        override val associatedFeatures = mapOf<Feature.Name<*>, Feature.Toggle>(
                Feature.Name.ATTACHMENT to Feature.Toggle.WRITE,
                when (documentType) {
                    DocumentType.INVOICE -> Feature.Name.INVOICES to Feature.Toggle.WRITE
                    DocumentType.ESTIMATE -> Feature.Name.ESTIMATE to Feature.Toggle.WRITE
                    DocumentType.CREDIT_MEMO -> Feature.Name.CREDIT_MEMO to Feature.Toggle.WRITE
                    DocumentType.PURCHASE_ORDER -> Feature.Name.PURCHASE_ORDER to Feature.Toggle.WRITE
                }
        )

        override val toolbarTitle by bindString(R.string.toolbar_title_attachment)
        /**
         * The menu_remove item from this menu is what feeds the view model's remove stream.
         */
        override val menuResId: Int? = R.menu.generic_remove

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        /**
         * Confirm-exit and validation behaviour come by delegation to the simple implementations,
         * and validation works over the same dataBinding the fields below read from.
         */
        override fun viewModel(): ViewModel = object: ViewModel,
                ConfirmExitViewModel by SimpleConfirmExitViewModel(),
                ValidationViewModel by SimpleValidationViewModel(dataBinding) {
            override val title: Observable<String> = dataBinding.title.editText.distinctTextChangesUi().onNextValidate()
            override val description: Observable<String> = dataBinding.description.editText.distinctTextChangesUi().onNextValidate()
            override val previewImage: Observable<Unit> = dataBinding.imagePreview.root.clicks()
            // Menu clicks are mapped to Unit so remove carries no item data, only the fact of a
            // tap.
            override val remove: Observable<Unit> = menuItemClicks(R.id.menu_remove).map { Unit }

            // A null title or description is shown as an empty field rather than failing.
            // Assigning the whole attachment to the binding lets the layout draw the image preview
            // from it.
            override val renderAttachment: Consumer<Document.Content.Attachment> = RxUi.ui { attachment ->
                dataBinding.title.editText.setText(attachment.title.orEmpty())
                dataBinding.description.setText(attachment.description.orEmpty())
                dataBinding.attachment = attachment
            }

            // Emits the user's choice in the delete dialog. activity!! throws if the controller
            // has no activity, so this is only meant to run from a remove tap on a shown page.
            override fun deleteAttachmentConfirmation(): Observable<Boolean> {
                return activity!!.run {
                    showConfirmationDialog(this,
                            message = StringInfo(R.string.document_attachment_delete_confirmation_dialog_title),
                            positive = StringInfo(R.string.bulk_delete_confirm_ok),
                            negative = StringInfo(R.string.bulk_delete_confirm_cancel))
                }
            }
        }
    }

    /**
     * Joins the page's inputs (text, taps) and outputs (render, confirmation dialog) with the exit
     * and validation contracts the Presenter's bind relies on.
     */
    interface ViewModel: ConfirmExitViewModel, com.evmemex.ViewModel, ValidationViewModel {
        val title: Observable<String>
        val description: Observable<String>
        val previewImage: Observable<Unit>
        val remove: Observable<Unit>

        fun deleteAttachmentConfirmation(): Observable<Boolean>

        val renderAttachment: Consumer<Document.Content.Attachment>
    }

    class Presenter(
            private val docType: DocumentType,
            private val attachmentId: String,
            private val docId: String
    ) : com.evmemex.Presenter<ViewModel>, TrackingPresenter<Document> {

        /**
         * Picks the tracked screen name from the document type; like the feature map, every
         * DocumentType needs a branch.
         */
        private val trackingDelegate = SimpleTrackingPresenter<Document>(
            when (docType) {
                DocumentType.INVOICE -> ScreenName.INVOICE_EDIT_ATTACHMENT
                DocumentType.ESTIMATE -> ScreenName.ESTIMATE_EDIT_ATTACHMENT
                DocumentType.CREDIT_MEMO -> ScreenName.CREDIT_MEMO_EDIT_ATTACHMENT
                DocumentType.PURCHASE_ORDER -> ScreenName.PURCHASE_ORDER_EDIT_ATTACHMENT
            }
        )

        /**
         * Dialog events are tracked separately from element events, under the screen name
         * EditDocument derives for this document type.
         */
        private val dialogTrackingPresenter = SimpleTrackingPresenter<TrackingObject.Dialog>(
            with(EditDocument) { docType.screenName },
            false
        )

        /**
         * Resolved lazily from the type's ephemeral DAO class, so the lookup happens on first use
         * inside bind rather than at construction.
         */
        private val documentDao: EphemeralGenericDocumentDao<*, *> by LazyInjector.instanceFromType(docType.ephemeralDaoClass)

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {

            // auto save title and description edits
            subs += Observables.combineLatest(viewModel.title, viewModel.description) { title, description ->
                        documentDao.mutateAttachment(attachmentId) {
                            this.title = title
                            this.description = description
                        }
                    }
                    .subscribe { it.asyncSubscribe() }

            // Loads the attachment only once and shares that single load between rendering and
            // tracking. Because of take(1), later DAO changes never re-render the form over what
            // the user is typing.
            val attachment = documentDao.getAttachment(attachmentId)
                    .async()
                    .take(1)
                    .takeResults()
                    .share()

            subs += attachment.bind(viewModel.renderAttachment)

            // The parent document is fetched only after the attachment arrives, and it is what
            // tracking receives as its trackable element.
            subs += attachment
                    .flatMap { documentDao.get(docId).async() }
                    .takeResults()
                    .subscribe { provideTrackable(it)}

            // The attachment is read again on each tap, so the preview opens the file id current
            // at that moment rather than the one first rendered.
            subs += viewModel.previewImage
                    .flatMap { documentDao.getAttachment(attachmentId).async() }
                    .takeResults()
                    .subscribe {
                        Bus.Navigation.send(Bus.Navigation.Event.GoTo(
                                ImagePreview.Controller.create(
                                        fileId = it.file._id,
                                        document = docId to docType))
                        )
                    }

            // Tracks the delete tap, then shows the dialog; switchMap drops a pending dialog if
            // remove is tapped again. The dialog answer is tracked as DELETE or CANCEL, and only a
            // confirmed true goes on. Removal completing emits Unit, which records Deleted and
            // then lets the page exit.
            subs += viewModel.remove
                    .onNextTrack(this) { TrackingAction.ButtonTapped(InputIdentifier.Button.DELETE) }
                    .switchMap { viewModel.deleteAttachmentConfirmation() }
                    .trackDialogActions(dialogTrackingPresenter, TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.DELETE_CONFIRMATION)) {
                        when (it) {
                            true -> TrackingAction.ButtonTapped(InputIdentifier.Button.DELETE)
                            false -> TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL)
                        }
                    }
                    .filterTrue()
                    .switchMap { documentDao.removeAttachment(attachmentId).async().onCompleteEmitUnit() }
                    .doOnNext { trackAction(TrackingAction.Deleted()) }
                    .bind(viewModel.continueExiting)

            // Leaving the page saves nothing here because edits were already written as they
            // changed. Invalid inputs stop the exit, while valid ones record SAVE and let it
            // continue.
            subs += viewModel.pageExitEvents
                    .map { viewModel.validateInputs() }
                    .filterTrue()
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.SAVE))
                    .map { Unit }
                    .bind(viewModel.continueExiting)
        }

        /**
         * Every TrackingPresenter member below forwards to trackingDelegate, so element tracking
         * shares its screen name and the document supplied through provideTrackable.
         */
        override val screenName: ScreenName
            get() = trackingDelegate.screenName

        override fun <T> Observable<T>.onNextTrack(
            trackingAction: TrackingElementAction,
            extraTrackingObjectGenerator: ((T) -> Single<Trackable>)?,
            extraDataMapping: ((T) -> (MutableMap<String, Any>) -> Unit)?
            ): Observable<T> = trackingDelegate.run { onNextTrack(trackingAction, extraTrackingObjectGenerator, extraDataMapping) }

        override fun <T> Observable<T>.onNextTrack(
            extraTrackingObjectGenerator: ((T) -> Single<Trackable>)?,
            extraDataMapping: ((T) -> (MutableMap<String, Any>) -> Unit)?,
            trackingActionGenerator: (T) -> TrackingElementAction
            ): Observable<T> = trackingDelegate.run { onNextTrack(extraTrackingObjectGenerator, extraDataMapping, trackingActionGenerator) }

        override fun <T> Observable<T>.onNextTrackWithNetworkInfo(
            currentConnection: Single<Boolean>,
            trackingAction: (T) -> TrackingElementAction,
            extraTrackingObject: Single<Trackable>?,
            extraDataMapping: ((T) -> (MutableMap<String, Any>) -> Unit)?
            ): Observable<T> = trackingDelegate.run { onNextTrackWithNetworkInfo(currentConnection, trackingAction, extraTrackingObject, extraDataMapping) }

        override fun provideTrackable(element: Document): Unit = trackingDelegate.provideTrackable(element)

        override fun track(
            trackingAction: Single<TrackingElementAction>,
            extraTrackingObject: Single<Trackable>?,
            extraDataMapping: (MutableMap<String, Any>) -> Unit
            ): Disposable = trackingDelegate.track(trackingAction, extraTrackingObject, extraDataMapping)

        override fun trackAction(
            trackingAction: TrackingElementAction,
            extraTrackingObject: Single<Trackable>?,
            extraDataMapping: (MutableMap<String, Any>) -> Unit
            ): Disposable = trackingDelegate.trackAction(trackingAction, extraTrackingObject, extraDataMapping)

        override fun trackScreen(): Unit = trackingDelegate.trackScreen()

    }
}
