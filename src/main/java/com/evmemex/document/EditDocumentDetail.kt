/*
 * Backs the screen that edits a document's details: its number, its date, a link to the document
 * it was copied from and, for invoices, its due-date terms. The Controller turns the binding's
 * views into Rx streams through an anonymous ViewModel. The Presenter loads the document from an
 * ephemeral DAO by id, renders every emission, and writes each edit back with bindDaoMutation.
 * That DAO emission feeds both the render and, through the bound document, the date dialog's
 * starting value. The Controller must be built with create(), since both the type and the id are
 * read from its arguments.
 */
package com.evmemex.document

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.Locales
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageEditDocumentDetailsBinding
import com.evmemex.bindString
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.controller.filterSuccess
import com.evmemex.datastore.bindDaoMutation
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.takeSingleResult
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.EphemeralInvoiceDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.docNumberEditDialogRes
import com.evmemex.datastore.model.ephemeralDaoClass
import com.evmemex.datastore.model.localizedDocumentNumberLabel
import com.evmemex.datastore.model.updateDueDate
import com.evmemex.di.LazyInjector
import com.evmemex.document.edit.EditDocument
import com.evmemex.invoice2goplus.R
import com.evmemex.page.DueDatePicker
import com.evmemex.page.enableToolbarBack
import com.evmemex.rebar.ui.components.textfield.TextFieldData
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi.ui
import com.evmemex.rx.bind
import com.evmemex.rx.filterSome
import com.evmemex.rx.filterTrue
import com.evmemex.rx.toOptional
import com.evmemex.toTimeZoneLess
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.SimpleValidationViewModel
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.uipattern.docDetailsTitleRes
import com.evmemex.uipattern.showDateDialog
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.rx.focusChanges
import com.evmemex.widget.textChangesDatabinding
import com.evmemex.dialog.showConfirmationDialog
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.Date

object EditDocumentDetail {
    class Controller(args: Bundle) : BaseDataBindingController<ViewModel, PageEditDocumentDetailsBinding>(args) {

        /**
         * Made only through create(), which puts both keys; if a Bundle lacks this key, the cast
         * throws while the Controller is being constructed.
         */
        val documentType: DocumentType = args.getSerializable(ARG_DOCUMENT_TYPE) as DocumentType

        override val toolbarTitle: String by bindString(documentType.docDetailsTitleRes)

        override val layoutId: Int = R.layout.page_edit_document_details

        /**
         * Built when the field is initialised, so the invoice id must already be in args or the !!
         * throws.
         */
        override val presenter = Presenter(documentType, args.getString(ARG_INVOICE_ID)!!)

        override fun viewModel(): ViewModel = object : ViewModel,
            PageResultViewModel<Int> by SimplePageResultViewModel(),
            ValidationViewModel by SimpleValidationViewModel(dataBinding),
            ConfirmExitViewModel by SimpleConfirmExitViewModel() {
            // filter { it } keeps only focus gains. switchMap drops a pending dialog if focus
            // returns before it finishes. The dialog's answer becomes Unit, so the presenter only
            // has to subscribe for the dialog to appear.
            override val documentNumberFocused: Observable<Unit> =
                dataBinding.invoiceNumber.editText.focusChanges().filter { it }
                    .switchMap {
                        activity!!.showConfirmationDialog(
                            message = StringInfo(documentType.docNumberEditDialogRes),
                            positiveButton = StringInfo(R.string.document_details_number_confirm)
                        )
                    }.map { Unit }

            // The presenter writes each emission of this stream into content.docNumber.
            override val documentNumber: Observable<String> =
                dataBinding.invoiceNumber.editText.textChangesDatabinding()
                    .onNextValidate()

            // The dialog starts from the date of the last rendered document, so render must have
            // set dataBinding.document before the first click, or the !! throws.
            override val documentDate: Observable<Date> =
                dataBinding.documentDate.fakeSpinner.clicks()
                    .switchMap { activity!!.showDateDialog(dataBinding.document!!.content.docDate) }

            // This page's layout holds no due date row; the editor's own due date row opens the picker.
            override val documentDueDate: Observable<Unit> = Observable.never()

            override val copiedToDocumentClick: Observable<Unit> = dataBinding.buttonLink.clicks()

            // Runs on every DAO emission, including those caused by this page's own edits.
            override val render: Consumer<Document> = ui {
                dataBinding.document = it
                updateDocNumber(it.content.docNumber.orEmpty())
            }
        }

        /**
         * The field is filled only while empty, so re-renders caused by typing never overwrite
         * what the user entered. For example, once "12" has been typed and saved, the next
         * emission with "12" leaves the field as it is.
         */
        fun updateDocNumber(documentNumber: String) {
            if (dataBinding.invoiceNumber.editText.text.isNullOrEmpty()) {
                dataBinding.invoiceNumber.editText.setText(documentNumber)
            }
        }

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        /**
         * The locale and the type-specific number label are set once the view exists, because
         * dataBinding is used here.
         */
        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            dataBinding.locale = Locales.app
            dataBinding.invoiceNumber.onData(TextFieldData(labelText = documentType.localizedDocumentNumberLabel))
        }

        companion object {
            private const val ARG_DOCUMENT_TYPE = "document_type"
            private const val ARG_INVOICE_ID = "invoice_id"

            fun create(docType: DocumentType, invoiceId: String) =
                Controller(Bundle().apply {
                    putSerializable(ARG_DOCUMENT_TYPE, docType)
                    putString(ARG_INVOICE_ID, invoiceId)
                })
        }
    }

    /**
     * Each stream is a user intent that the Presenter consumes. render is the only path from the
     * data back to the view.
     */
    interface ViewModel : ConfirmExitViewModel,
        PageResultViewModel<Int>,
        com.evmemex.ViewModel,
        ValidationViewModel {
        val documentNumber: Observable<String>
        val documentNumberFocused: Observable<Unit>
        val documentDate: Observable<Date>
        val documentDueDate: Observable<Unit>
        val copiedToDocumentClick: Observable<Unit>
        val render: Consumer<Document>
    }

    /**
     * The `when` is an expression, so it must cover every DocumentType. These four branches
     * therefore choose a tracking screen name for each type.
     */
    class Presenter(
        private val docType: DocumentType,
        private val invoiceId: String
    ) : com.evmemex.Presenter<ViewModel>,
        TrackingPresenter<Document> by SimpleTrackingPresenter(
            when (docType) {
                DocumentType.INVOICE -> ScreenName.INVOICE_DETAILS
                DocumentType.ESTIMATE -> ScreenName.ESTIMATE_DETAILS
                DocumentType.CREDIT_MEMO -> ScreenName.CREDIT_MEMO_DETAILS
                DocumentType.PURCHASE_ORDER -> ScreenName.PURCHASE_ORDER_DETAILS
            }
        ) {
        // The DAO is resolved lazily from the type's ephemeral DAO class. The invoice branches
        // below cast it to EphemeralInvoiceDao.
        private val documentDao: EphemeralGenericDocumentDao<Document, MutableDocument> by LazyInjector.instanceFromType(
            docType.ephemeralDaoClass
        )

        // Tags the due date picker navigation so its result can be matched in pageResults.
        private val REQUEST_PICK_DUE_DATE: Int = 0

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // Each loaded document is given to provideTrackable before it is rendered, so later
            // tracked actions have the current document.
            subs += documentDao.get(invoiceId).async().takeResults()
                .doOnNext(::provideTrackable)
                .bind(viewModel.render)
            // Subscribing keeps the confirmation dialog stream active
            subs += viewModel.documentNumberFocused.subscribe { }
            subs += viewModel.documentNumber.bindDaoMutation(documentDao, invoiceId) { content.docNumber = it }
            // For invoices, a new document date also calls updateDueDate, so the due date moves
            // with the date. Other types change only docDate.
            when (docType) {
                DocumentType.INVOICE -> subs += viewModel.documentDate.bindDaoMutation(documentDao as EphemeralInvoiceDao, invoiceId) {
                    content.docDate = it.toTimeZoneLess()
                    updateDueDate()
                }
                else -> subs += viewModel.documentDate.bindDaoMutation(documentDao, invoiceId) {
                    content.docDate = it.toTimeZoneLess()
                }
            }
            // On each request, the latest document is read once. The picker then opens with the
            // document's date, its terms, a title and the invoice id, and its result comes back
            // under REQUEST_PICK_DUE_DATE.
            viewModel.documentDueDate.switchMapSingle {
                documentDao.get(invoiceId).async().takeSingleResult()
            }
                .subscribe { invoice ->
                    Bus.Navigation.send(
                        Bus.Navigation.Event.GoTo(
                            DueDatePicker.Controller.create(
                                true,
                                invoice.content.docDate,
                                invoice.content.settings.terms,
                                R.string.invoice_details_header_due_date,
                                invoiceId
                            ),
                            REQUEST_PICK_DUE_DATE
                        )
                    )
                }.also { subs += it }
            // Each click reads the current document once and maps it to its optional
            // sourceDocumentPreview. Clicks on a document with no source preview are dropped by
            // the filter below.
            viewModel.copiedToDocumentClick.switchMapSingle {
                documentDao.get(invoiceId).async().firstOrError().map {
                    it.result?.sourceDocumentPreview.toOptional()
                }
            }.filter { it.toNullable() != null }
                .doOnNext {
                    trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.ESTIMATE_LINK)) {
                        put(InputIdentifier.ExtraData.SAVED.trackingValue, false)
                    }
                }
                .subscribe {
                    // Not null, because the filter above lets through only present previews.
                    val preview = it.toNullable()!!
                    // A server id takes priority and opens the source through a deep link.
                    // Otherwise a local id opens the editor directly. If neither id is set, the
                    // click does nothing.
                    if (preview.referencedServerId != null) {
                        val deepLink = EditDocumentDeepLinkHandler.deeplinkForView(preview.header.type, preview.referencedServerId)
                        deepLink.executeAction()
                    } else if (preview.referencedLocalId != null) {
                        Bus.Navigation.send(
                            Bus.Navigation.Event.GoTo(
                                EditDocument.Controller.create(preview.referencedLocalId, preview.header.type)
                            )
                        )
                    }
                }
                .also { subs += it }
            // Picker results are handled only when the DAO is an invoice DAO, the same condition
            // under which updateDueDate is used above.
            if (documentDao is EphemeralInvoiceDao) {
                // Only successful results carrying this request code and a present value reach the
                // mutation. They set the terms and then recompute the due date from them.
                subs += viewModel.pageResults
                    .filterSuccess<Int>(REQUEST_PICK_DUE_DATE)
                    .filterSome()
                    .bindDaoMutation(documentDao as EphemeralInvoiceDao, invoiceId) {
                        content.settings.terms = it
                        updateDueDate()
                    }
            }
            // An exit request continues only when validateInputs returns true. The back tap is
            // tracked just for exits that go ahead; a failed validation keeps the user on the
            // page.
            subs += viewModel.pageExitEvents.map { viewModel.validateInputs() }
                .filterTrue()
                .map { }
                .doOnNext {
                    trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.BACK)) {
                        put(InputIdentifier.ExtraData.SAVED.trackingValue, false)
                    }
                }
                .bind(viewModel.continueExiting)
            // Added to subs, so it is disposed together with every other binding when the page
            // unbinds.
            subs += viewModel.connectResults()
        }
    }
}
