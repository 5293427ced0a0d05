/*
 * Shows the actions page for one document, built from the id, type and edit flag that the
 * companion factory packs into the argument bundle. Those arguments feed both the presenter and
 * the preview section. The view model wraps this controller together with a page result model that
 * maps activity results through DocumentActionsControllerPageResultIntent. After the view is
 * created, the preview section is initialized and the send button gets its label. The preview
 * carousel's list state is saved to and restored from the view state bundle, and stopping the host
 * activity is forwarded to the presenter.
 */
package com.evmemex.document.actions

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageDocumentActionsBinding
import com.evmemex.bindDimenPixelSize
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Feature
import com.evmemex.growth.BlockupPage
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarClose

class DocumentActionsController(bundle: Bundle) : BaseViewBindingController<DocumentActionsViewModel, PageDocumentActionsBinding>(bundle), BlockupPage {

    init {
        // Set at construction, before any view or transition exists.
        overrideChangeHandler(I2GVerticalChangeHandler())
    }

    /**
     * Falls back to an empty id if the key is missing, although create always supplies one.
     */
    private val documentId = args.getString("arg_document_id", "")
    /**
     * The cast is non-null, so a missing or wrong-typed value throws here while the controller is
     * being constructed.
     */
    private val documentType = args.getSerializable("arg_document_type") as DocumentType
    /**
     * Defaults to false when the key is absent.
     */
    private val fromEdit = args.getBoolean("arg_from_edit")

    override var highlightTitle = false
        private set

    private val appBarScrolledElevation by bindDimenPixelSize(com.evmemex.jobs.R.dimen.appbar_scrolled_elevation)

    override val toolbarTitle = ""

    override val menuResId: Int? = R.menu.document_actions

    override val presenter = DocumentActionsPresenter(documentId, documentType, fromEdit)

    /**
     * Ties the page to write access on the feature that matches the document type; for example,
     * ESTIMATE maps to Feature.Name.ESTIMATE.
     */
    override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> = mapOf(
        when (documentType) {
            DocumentType.INVOICE -> Feature.Name.INVOICES
            DocumentType.ESTIMATE -> Feature.Name.ESTIMATE
            DocumentType.CREDIT_MEMO -> Feature.Name.CREDIT_MEMO
            DocumentType.PURCHASE_ORDER -> Feature.Name.PURCHASE_ORDER
        } to Feature.Toggle.WRITE
    )

    /**
     * Constructed together with the controller, but initialize is only called in onPostCreateView,
     * once the view binding exists.
     */
    private val previewSection = DocumentActionPreviewSection(documentId, documentType, this)

    override fun viewModel(): DocumentActionsViewModel =
        createVM(BaseController.SimplePageResultViewModel(DocumentActionsControllerPageResultIntent))

    private fun createVM(model: PageResultViewModel<Any>): DocumentActionsViewModel =
        DocumentActionsControllerVm(this, model)

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): PageDocumentActionsBinding =
        PageDocumentActionsBinding.inflate(inflater, container, false)

    override fun onActivityStopped(activity: Activity) {
        super.onActivityStopped(activity)
        presenter.onActivityStopped()
    }

    override fun onPostCreateView(view: View) {
        super.onPostCreateView(view)
        previewSection.initialize()
        viewBinding.summarySection.sendButton.onData(StringInfo(R.string.document_actions_send))
    }

    /**
     * Called by the render step after each view state is drawn, so the elevation follows the newly
     * rendered content height.
     */
    internal fun updateAppBarElevation() {
        // Lift the app bar only while the content is scrolled away from the top
        if (viewBinding.scrollView.canScrollVertically(-1)) {
            ViewCompat.setElevation(viewBinding.appbar, appBarScrolledElevation.toFloat())
        } else {
            ViewCompat.setElevation(viewBinding.appbar, 0f)
        }
    }

    override fun setupToolbar(toolbar: Toolbar?) {
        super.setupToolbar(toolbar)
        enableToolbarClose(toolbar)
    }

    override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        super.onRestoreViewState(view, savedViewState)
        // Passes the restored bundle to the preview section, which is the counterpart of
        // saveListState in onSaveViewState.
        previewSection.captureListState(savedViewState)
    }

    override fun onSaveViewState(view: View, outState: Bundle) {
        super.onSaveViewState(view, outState)
        val carousel = viewBinding.previewSectionExperiment.carousel
        // Assumes the carousel uses a LinearLayoutManager; any other layout manager makes this
        // cast throw.
        previewSection.saveListState(carousel.layoutManager as LinearLayoutManager, outState)
    }

    companion object {
        /**
         * Writes the same keys that the fields above read; fromEdit is false unless the caller
         * sets it.
         */
        fun create(documentID: String, documentType: DocumentType, fromEdit: Boolean = false) = DocumentActionsController(
            Bundle().apply {
                putString("arg_document_id", documentID)
                putSerializable("arg_document_type", documentType)
                putBoolean("arg_from_edit", fromEdit)
            }
        )
    }

}
