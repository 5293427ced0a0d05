/*
 * Shows one signature of a stored document, either the company's or the client's, and lets the
 * user delete it. The Controller reads the document type, id and a company flag from its argument
 * bundle, builds a Presenter from them and supplies a view model wired to the data-binding layout.
 * On bind, the Presenter loads the document once through the DAO chosen by the document type and
 * passes it to render. A delete click removes the signature locally, saves the document through
 * ApiManager and navigates back. The companion factories build the bundle with the three keys the
 * Controller reads.
 */
package com.evmemex.document

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.Locales
import com.evmemex.bindString
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.daoClass
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.onErrorContinue
import com.evmemex.widget.rx.clicks
import com.evmemex.app.databinding.PageDocumentSignatureDetailsBinding
import com.evmemex.uipattern.SimpleErrorViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.Date

object DocumentSignatureDetails {
    interface ViewModel : ErrorViewModel, com.evmemex.ViewModel {
        val delete: Observable<Unit>
        val render: Consumer<Document>
    }

    class Presenter(
        internal val docType: DocumentType,
        internal val documentId: String,
        val companySignature: Boolean
    ) : com.evmemex.Presenter<ViewModel> {

        /**
         * The DAO class depends on docType, so it is resolved lazily on first use, after the
         * constructor has set docType.
         */
        internal val documentDao: GenericDocumentDao<Document, *> by LazyInjector.instanceFromType(docType.daoClass)

        internal val apiManager: ApiManager by LazyInjector.instance()

        override fun bind(viewModel: DocumentSignatureDetails.ViewModel, subs: CompositeDisposable) {
            // take(1) renders only the first result, so later changes to the stored document do
            // not update the page.
            val observable = documentDao.get(documentId).async().takeResults().take(1)
            subs += observable.bind(viewModel.render)

            // Remove the signature locally, push the document to the server and leave the page
            subs += viewModel.delete.subscribe {
                // andThen with defer starts saveDocument only after the local removal completes,
                // so the server receives the document without the signature. Save errors go to
                // errorUi instead of ending the chain.
                documentDao.removeSignature(documentId, companySignature).async()
                    .andThen(
                        Observable.defer {
                            apiManager.saveDocument(
                                docType,
                                documentId
                            )
                                .onErrorContinue(viewModel.errorUi)
                        }
                    )
                    .subscribe()

                // The back event is sent right after subscribing and does not wait for the removal
                // or the save to finish.
                Bus.Navigation.send(Bus.Navigation.Event.BACK)
            }
        }
    }

    class Controller(bundle: Bundle) :
        BaseDataBindingController<ViewModel, PageDocumentSignatureDetailsBinding>(bundle) {

        /**
         * The presenter initializer reads this value during construction, and render and
         * onPostCreateView read it too, so the flag chooses both the data removed and the date
         * shown.
         */
        internal val isCompanySignature: Boolean by lazy { getArgs().getBoolean(ARG_COMPANY_SIGNATURE) }

        override val layoutId: Int
            get() = R.layout.page_document_signature_details

        /**
         * Both modes start with the client title. In company mode, render replaces it with the
         * company name.
         */
        override val toolbarTitle by bindString(R.string.toolbar_title_client_signature)

        /**
         * Built when the Controller is constructed. If the bundle has no document id, the !!
         * throws.
         */
        override val presenter = Presenter(
            args.getSerializable(ARG_DOCUMENT_TYPE) as DocumentType,
            args.getString(ARG_DOCUMENT_ID)!!,
            isCompanySignature
        )

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            dataBinding.companySignature = isCompanySignature
            dataBinding.locale = Locales.app
            // Today's date is shown until render replaces it with the date of the signature.
            dataBinding.selectedDate = Date()
        }

        override fun viewModel(): ViewModel = object : ViewModel,
            ErrorViewModel by SimpleErrorViewModel.INSTANCE {

            override val delete = dataBinding.delete.clicks()
            override val render: Consumer<Document> = RxUi.ui {
                if (isCompanySignature) {
                    toolbar?.setTitle(it.content.companyInfo.companyName)
                }

                dataBinding.document = it
                dataBinding.selectedDate = if (isCompanySignature) {
                    // The !! requires the document to carry the chosen signature. If it is null,
                    // render throws NullPointerException.
                    it.content.companySignature!!.date
                } else {
                    it.content.clientSignature!!.date
                }
            }
        }

        companion object {
            private const val ARG_DOCUMENT_TYPE = "documentType"
            private const val ARG_DOCUMENT_ID = "documentId"
            private const val ARG_COMPANY_SIGNATURE = "companySignature"

            /**
             * Builds a Controller that shows and deletes the client's signature.
             */
            fun createForClient(docType: DocumentType, documentId: String) =
                Controller(
                    Bundle().apply {
                        putSerializable(ARG_DOCUMENT_TYPE, docType)
                        putString(ARG_DOCUMENT_ID, documentId)
                        putBoolean(ARG_COMPANY_SIGNATURE, false)
                    }
                )

            /**
             * The same as createForClient, except that the flag is true, so the company's
             * signature is shown and deleted.
             */
            fun createForCompany(docType: DocumentType, documentId: String) =
                Controller(
                    Bundle().apply {
                        putSerializable(ARG_DOCUMENT_TYPE, docType)
                        putString(ARG_DOCUMENT_ID, documentId)
                        putBoolean(ARG_COMPANY_SIGNATURE, true)
                    }
                )
        }
    }
}
