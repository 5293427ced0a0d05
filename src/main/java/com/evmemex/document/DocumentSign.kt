/*
 * Drives the signing page of a single document. The presenter loads the document by id, renders
 * it, and turns taps on the declaration, client-signature and company-signature rows into
 * navigation. An edited declaration comes back as a page result under a request code. It is
 * written to the local store and then saved through the API. Before either signature page opens, a
 * document with a legacy signed PDF needs the user's confirmation, which clears both signatures
 * and reloads the document. The controller builds the presenter from bundle arguments and supplies
 * the streams from data-binding clicks and a confirmation dialog.
 */
package com.evmemex.document

import android.os.Bundle
import android.view.Menu
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageDocumentSignBinding
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.controller.filterSuccess
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.daoClass
import com.evmemex.datastore.model.hasLegacySignedPdf
import com.evmemex.di.LazyInjector
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.growth.BlockupPage
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.page.OpenTextField
import com.evmemex.rx.Bus
import com.evmemex.rx.bind
import com.evmemex.rx.filterSome
import com.evmemex.rx.filterTrue
import com.evmemex.rx.onErrorContinue
import com.evmemex.rx.takeSecond
import com.evmemex.rx.RxUi
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.validation.EditTextValidator
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object DocumentSign {

    /**
     * The presenter subscribes to every stream here; confirmSignature is called afresh for each
     * legacy tap and emits the user's choice from the dialog.
     */
    interface ViewModel : ErrorViewModel, PageResultViewModel<String>, com.evmemex.ViewModel {

        val editDeclaration: Observable<Unit>
        fun confirmSignature(): Observable<Boolean>
        val addClientSignature: Observable<Unit>
        val addCompanySignature: Observable<Unit>
        val render: Consumer<Document>
    }

    class Presenter(
            private val docType: DocumentType,
            private val documentId: String
    ) : com.evmemex.Presenter<ViewModel> {

        /**
         * The concrete dao comes from the class mapped by docType.daoClass, so invoices, estimates
         * and other types each read and write through their own dao.
         */
        private val documentDao by LazyInjector.instanceFromType<GenericDocumentDao<Document, *>>(docType.daoClass)

        private val apiManager: ApiManager by LazyInjector.instance()

        /**
         * The same code is sent with the declaration editor's GoTo and checked in filterSuccess;
         * changing one without the other drops the result.
         */
        private val REQUEST_CODE_DECLARATION = 12345

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // share() lets render and the three withLatestFrom consumers use one dao query instead
            // of each subscribing on its own.
            val document = documentDao.get(documentId).async().takeResults().share()

            subs += document bind viewModel.render

            // withLatestFrom passes a tap only after the document has emitted once, so taps before
            // loading are dropped; takeSecond keeps the document, which seeds the editor with its
            // current declaration.
            subs += viewModel.editDeclaration
                    .withLatestFrom(document, takeSecond())
                    .subscribe { document ->
                        Bus.Navigation.send(Bus.Navigation.Event.GoTo(
                                OpenTextField.Controller.create(OpenTextField.Values(
                                        title = StringInfo(R.string.toolbar_title_declaration),
                                        value = document.content.settings.signatureDeclaration,
                                        hint = StringInfo(R.string.document_sign_declaration_hint),
                                        validator = EditTextValidator.SETTING_SIGN_DECLARATION)),
                                REQUEST_CODE_DECLARATION))
                    }

            // Only successful results for this request code that carry a value get through; a
            // cancelled or empty result leaves the declaration untouched.
            subs += viewModel.pageResults
                    .filterSuccess<String>(REQUEST_CODE_DECLARATION)
                    .filterSome()
                    .subscribe {
                        // The local write finishes before the server save begins; defer postpones
                        // calling saveDocument until then, and save errors go to errorUi instead
                        // of ending the chain.
                        documentDao.mutate(documentId) { content.settings.signatureDeclaration = it }
                                .async()
                                .andThen(Observable.defer {
                                    apiManager
                                            .saveDocument(docType, documentId)
                                            .onErrorContinue(viewModel.errorUi)
                                })
                                .subscribe()
                    }

            // Add client signature
            subs += viewModel.addClientSignature
                    .withLatestFrom(document, takeSecond())
                    .handleLegacySignedPdf(viewModel, documentDao, documentId)
                    .subscribe {
                        // A missing client signature opens the editor directly, while an existing
                        // one opens its details page; after a legacy clear, the reloaded document
                        // decides.
                        val detailsPage = if (it.content.clientSignature == null) {
                            DocumentEditSignature.Controller.createForClient(docType, documentId)
                        } else {
                            DocumentSignatureDetails.Controller.createForClient(docType, documentId)
                        }
                        Bus.Navigation.send(Bus.Navigation.Event.GoTo(detailsPage))
                    }

            // Add company signature
            subs += viewModel.addCompanySignature
                    .withLatestFrom(document, takeSecond())
                    .handleLegacySignedPdf(viewModel, documentDao, documentId)
                    .subscribe {
                        // Same choice as for the client, using the company signature of the
                        // document emitted by handleLegacySignedPdf.
                        val detailsPage = if (it.content.companySignature == null) {
                            DocumentEditSignature.Controller.createForCompany(docType, documentId)
                        } else {
                            DocumentSignatureDetails.Controller.createForCompany(docType, documentId)
                        }
                        Bus.Navigation.send(Bus.Navigation.Event.GoTo(detailsPage))
                    }

            subs += viewModel.connectResults()
        }

        // A document with a legacy signed PDF asks for confirmation and has its signatures cleared first
        private fun Observable<Document>.handleLegacySignedPdf(model: ViewModel, documentDao: GenericDocumentDao<*, *>, documentId: String): Observable<Document> {
            val pipe = this
            // Each tap is checked on its own. A legacy document waits for the dialog, and
            // filterTrue drops a cancel, so nothing navigates. A confirmed tap clears both
            // signatures together.
            return pipe.flatMap { document ->
                when {
                    document.hasLegacySignedPdf -> {
                        model.confirmSignature()
                                .filterTrue()
                                .flatMap {
                                    documentDao
                                            .mutate(documentId) {
                                                content.clientSignature = null
                                                content.companySignature = null
                                            }
                                            .then(documentDao.get(documentId))
                                            .async()
                                            .takeResults()
                                }
                    }
                    else -> {
                        Observable.just(document)
                    }
                }
            }
        }
    }

    class Controller(args: Bundle) : BaseDataBindingController<ViewModel, PageDocumentSignBinding>(args), BlockupPage {

        companion object {

            /**
             * These keys link create with the argument reads below; both must be present.
             */
            private val ARG_DOCUMENT_ID = "documentId"
            private val ARG_DOCUMENT_TYPE = "documentType"

            /**
             * Builds the only argument set the controller reads: the type as a serializable and
             * the id as a string.
             */
            fun create(docType: DocumentType, documentId: String): Controller {
                val args = Bundle()
                args.putSerializable(ARG_DOCUMENT_TYPE, docType)
                args.putString(ARG_DOCUMENT_ID, documentId)
                return Controller(args)
            }
        }

        override val layoutId = R.layout.page_document_sign

        /**
         * Also read while the presenter is built during construction, so the lazy value resolves
         * at that point.
         */
        private val docType: DocumentType by lazy { args.getSerializable(ARG_DOCUMENT_TYPE) as DocumentType }

        /**
         * The presenter is created with the controller; a missing id argument makes !! throw here.
         */
        override val presenter = Presenter(docType, args.getString(ARG_DOCUMENT_ID)!!)

        override fun onOptionsMenuCreated(menu: Menu) {
            super.onOptionsMenuCreated(menu)
            // Hides the get-signature item on this page; the ?. skips it when the inherited menu
            // has no such item.
            menu.findItem(R.id.menu_get_signature)?.isVisible = false
        }

        /**
         * Grants write access to the feature matching the document type; the when has no else, so
         * a new DocumentType value fails to compile here until it is mapped.
         */
        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> =
                mapOf(when (docType) {
                    DocumentType.INVOICE -> Feature.Name.INVOICES to Feature.Toggle.WRITE
                    DocumentType.ESTIMATE -> Feature.Name.ESTIMATE to Feature.Toggle.WRITE
                    DocumentType.CREDIT_MEMO -> Feature.Name.CREDIT_MEMO to Feature.Toggle.WRITE
                    DocumentType.PURCHASE_ORDER -> Feature.Name.PURCHASE_ORDER to Feature.Toggle.WRITE
                })

        /**
         * Page results and errors are delegated to shared implementations; only the click streams,
         * the render target and the dialog are specific to this layout.
         */
        override fun viewModel(): ViewModel = object : ViewModel,
                PageResultViewModel<String> by SimplePageResultViewModel(),
                ErrorViewModel by SimpleErrorViewModel.INSTANCE {

            // A tap on a row's root view emits Unit; the presenter pairs it with the latest
            // document.
            override val editDeclaration = dataBinding.declaration.root.clicks()
            override val addClientSignature = dataBinding.clientSignature.root.clicks()
            override val addCompanySignature = dataBinding.companySignature.root.clicks()

            // Each loaded document is assigned to the binding's document variable, which refreshes
            // the layout.
            override val render = RxUi.ui<Document> { dataBinding.document = it }

            // activity!! throws if the controller is detached when a legacy tap arrives; the
            // dialog message is picked per document type, with the same exhaustive when.
            override fun confirmSignature(): Observable<Boolean> =
                    showConfirmationDialog(
                            context = activity!!,
                            message = StringInfo(
                            when (docType) {
                                DocumentType.INVOICE -> R.string.document_sign_invoice_legacy_dialog_message
                                DocumentType.ESTIMATE -> R.string.document_sign_estimate_legacy_dialog_message
                                DocumentType.PURCHASE_ORDER -> R.string.document_sign_purchase_order_legacy_dialog_message
                                DocumentType.CREDIT_MEMO -> R.string.document_sign_credit_memo_legacy_dialog_message
                            }),
                            positive = StringInfo(R.string.document_sign_legacy_dialog_ok),
                            negative = StringInfo(R.string.document_sign_legacy_dialog_cancel)
                    )
        }
    }
}
