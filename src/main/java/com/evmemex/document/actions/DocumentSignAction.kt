/*
 * Shows a document as a whole-page preview and, the first time its view is built, opens the
 * signing page in a child router on top of it. The Controller packs the type and id into its
 * arguments bundle, and the Presenter is built from them. The Presenter loads the document through
 * the DAO for that type, hands it to tracking, then passes it to the view model's render consumer.
 * Render sets the unsupported-document state when the document has a legacy signed PDF. The
 * legacy-PDF action shares the same view model and subscriptions, and gets its open requests from
 * taps on the unsupported-document view.
 */
package com.evmemex.document.actions

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.app.databinding.PageDocumentSignActionBinding
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.hasLegacySignedPdf
import com.evmemex.datastore.model.kDaoClass
import com.evmemex.di.getDI
import com.evmemex.document.DocumentSign
import com.evmemex.page.enableToolbarBack
import com.evmemex.renderable.DocumentRenderablePresenter
import com.evmemex.renderable.RenderablePresenter
import com.evmemex.renderable.RenderableViewModel
import com.evmemex.renderable.SimpleRenderableViewModel
import com.evmemex.renderer.BaseRendererController
import com.evmemex.renderer.FullScreenToggler
import com.evmemex.renderer.RendererEngine
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.widget.rx.clicks

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class DocumentSignAction {

    interface ViewModel : com.evmemex.ViewModel, LoadingViewModel, ErrorViewModel, RenderableViewModel, DocumentLegacyPdfAction.ViewModel {
        val render: Consumer<Document>
    }

    /**
     * Result handling, screen tracking and rendering are delegated to helper objects. The tracked
     * screen name follows the type, so ESTIMATE is tracked as ESTIMATE_FULLSCREEN_PREVIEW.
     */
    class Presenter(private val docType: DocumentType, private val documentId: String) :
            com.evmemex.Presenter<ViewModel>,
            PresenterResult<Boolean> by ResultHandler(),
            TrackingPresenter<Document> by SimpleTrackingPresenter<Document>(
                    when(docType) {
                        DocumentType.INVOICE -> ScreenName.INVOICE_FULLSCREEN_PREVIEW
                        DocumentType.ESTIMATE -> ScreenName.ESTIMATE_FULLSCREEN_PREVIEW
                        DocumentType.CREDIT_MEMO -> ScreenName.CREDIT_MEMO_FULLSCREEN_PREVIEW
                        DocumentType.PURCHASE_ORDER -> ScreenName.PURCHASE_ORDER_FULLSCREEN_PREVIEW
                    }),
            RenderablePresenter<ViewModel, Unit, Unit> by DocumentRenderablePresenter<ViewModel>(docType, documentId) {

        // The DAO is looked up by the type's DAO class, so one presenter works for every document
        // type.
        private val documentDao = getDI().instanceFromType<GenericDocumentDao<out Document, MutableDocument>>(docType.kDaoClass)
        private val documentLegacyPdfAction = DocumentLegacyPdfAction.Presenter(documentId, docType)

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // Each loaded document reaches provideTrackable before render. The subscription joins
            // subs, so it ends when the binding's disposables are cleared.
            subs += documentDao.get(documentId).async()
                    .takeResults()
                    .doOnNext { provideTrackable(it) }
                    .bind(viewModel.render)
            // Binds into the same subs, so both subscriptions are disposed together.
            documentLegacyPdfAction.bind(viewModel, subs)
        }
    }

    class Controller(bundle: Bundle) :
            BaseRendererController<ViewModel, PageDocumentSignActionBinding>(bundle), FullScreenToggler.NavigationIconProvider {

        companion object {
            private const val EXTRA_DOC_TYPE = "extra_doc_type"
            private const val EXTRA_DOC_ID = "extra_doc_id"

            /**
             * The type and id stored here are the values the presenter and the docType and docId
             * getters read back.
             */
            fun create(docType: DocumentType, documentId: String): Controller {
                val bundle = Bundle()
                bundle.putSerializable(EXTRA_DOC_TYPE, docType)
                bundle.putString(EXTRA_DOC_ID, documentId)
                return Controller(bundle)
            }
        }

        override val layoutId = com.evmemex.invoice2goplus.R.layout.page_document_sign_action
        override val rendererContainer get() = dataBinding.rendererContainer
        override val subpageContainer get() = dataBinding.subpageContainer
        override val navigationIconRes: Int? = com.evmemex.jobs.R.drawable.ic_arrow_back_black_24dp
        override val toolbarTitle: String = ""

        /**
         * Icon given to FullScreenToggler.NavigationIconProvider for full-screen mode, next to the
         * regular navigationIconRes.
         */
        override val fullScreenNavigationIconRes: Int? = com.zopim.android.sdk.R.drawable.ic_close_black_24dp

        /**
         * Built while the controller is constructed, so args must already hold a DocumentType
         * under EXTRA_DOC_TYPE or the cast throws.
         */
        override val presenter: Presenter =
                Presenter(
                        docType = (args.getSerializable(EXTRA_DOC_TYPE) as DocumentType),
                        documentId = args.getString(EXTRA_DOC_ID, ""))

        /**
         * These are read from args on every access instead of being cached.
         */
        private val docType get() = (args.getSerializable(EXTRA_DOC_TYPE) as DocumentType)
        private val docId get() = args.getString(EXTRA_DOC_ID, "")

        /**
         * The preview render is requested before the signing page is pushed.
         */
        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            renderPreview()
            showSignature()
        }

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        /**
         * DocumentSign.Controller transactions go to subpageRouter, so signing shows inside
         * subpageContainer above the preview. All other transactions use the default routing.
         */
        override fun provideRouterForControllerTransaction(routerTransaction: RouterTransaction, traverseChildren: Boolean): Router? {
            return if (routerTransaction.controller is DocumentSign.Controller) subpageRouter else super.provideRouterForControllerTransaction(routerTransaction, traverseChildren)
        }

        /**
         * activity!! requires an attached activity when the view model is built. Only
         * openLegacyPdf and render are written here.
         */
        override fun viewModel(): ViewModel {
            return object :
                    ViewModel,
                    LoadingViewModel by SimpleLoadingViewModel(activity!!),
                    ErrorViewModel by SimpleErrorViewModel.INSTANCE,
                    RenderableViewModel by SimpleRenderableViewModel(this) {

                override val openLegacyPdf: Observable<Unit> = dataBinding.unsupportedDocAction.clicks()

                override val render = RxUi.ui<Document> {
                    // Reads hasLegacySignedPdf from every emitted document, so the binding follows
                    // the latest load.
                    dataBinding.setUnsupportedDoc(it.hasLegacySignedPdf)
                }
            }
        }

        // The signing page is opened only once per controller instance
        private fun showSignature() {
            // These run on every call, even when the signing page is not pushed again.
            dataBinding.setPreviewIsFullScreen(false)
            allowRendererFullScreen(true)
            // The flag is set before the event is sent, so a later onPostCreateView, such as after
            // view recreation, sends no second GoTo.
            if (!alreadySigned) {
                alreadySigned = true
                Bus.Navigation.send(Bus.Navigation.Event.GoTo(DocumentSign.Controller.create(docType, docId)))
            }
        }

        private fun renderPreview() {
            rendererController.fromDocument(docType, docId, RendererEngine.ScaleMode.WHOLE_PAGE, false, true)
        }

        /**
         * Held on the controller rather than the view, so it lasts across view recreation for this
         * instance.
         */
        private var alreadySigned = false
    }
}
