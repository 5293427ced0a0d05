/*
 * Builds the page shown after a document is sent. The create factory stores the document type in
 * the argument bundle, and the init block reads it back to build the presenter. The view model
 * pairs this controller with a confirm-exit view model. Once the view is created, fixed string
 * resources fill the title, the description and the two call-to-action buttons.
 */
package com.evmemex.document.sentconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageInvoiceCreatedConfirmationBinding
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.datastore.model.DocumentType
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarBack

internal class DocumentSentConfirmationController (bundle: Bundle? = null) : BaseViewBindingController<DocumentSentConfirmationViewModel, PageInvoiceCreatedConfirmationBinding>(bundle) {

    companion object {

        private const val DOC_TYPE_KEY = "doc_type"

        fun create(
            docType: DocumentType
        ): DocumentSentConfirmationController = DocumentSentConfirmationController(
            bundleOf(
                DocumentSentConfirmationController.DOC_TYPE_KEY to docType
            )
        )
    }

    // Empty title: this page shows no toolbar text
    override val toolbarTitle: String = ""

    override val presenter: DocumentSentConfirmationPresenter

    init {
        // A missing entry, or one that is not a DocumentType, makes this cast throw, so build the
        // controller through create().
        val docType: DocumentType = args.getSerializable(DocumentSentConfirmationController.DOC_TYPE_KEY) as DocumentType
        presenter = DocumentSentConfirmationPresenter(docType)
    }

    override fun viewModel(): DocumentSentConfirmationViewModel = DocumentSentConfirmationViewModel(this, SimpleConfirmExitViewModel2())

    /**
     * Passing false to attachToParent leaves adding the view to the container to the caller.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup) = PageInvoiceCreatedConfirmationBinding.inflate(inflater, container, false)

    override fun setupToolbar(toolbar: Toolbar?) {
        super.setupToolbar(toolbar)
        enableToolbarBack(toolbar)
    }

    override fun onPostCreateView(view: View) {
        super.onPostCreateView(view)
        viewBinding.title.setText(StringInfo(R.string.doc_sent_confirmation_title))
        viewBinding.description.setText(StringInfo(R.string.doc_sent_confirmation_description))
        // cta1 gets the home label and cta2 gets the invoices label.
        viewBinding.cta1.onData(StringInfo(R.string.doc_sent_confirmation_cta_home))
        viewBinding.cta2.onData(StringInfo(R.string.doc_sent_confirmation_cta_invoices))
    }

}
