/*
 * Shows one document as a rendered preview, and can switch that preview into a signing flow. The
 * Controller reads the document type, id and a signature flag from its bundle and builds a
 * Presenter from the type and id. It also supplies a ViewModel whose inputs come from its own
 * subject and data binding. The Presenter loads the document into render, sends sign requests to a
 * DocumentSign controller over the navigation bus, and turns taps on the legacy-PDF action into an
 * OPEN_IN renderable action, paired with the feature's write access. DocumentSign transactions are
 * then placed in the Controller's subpage router rather than the default one.
 */
package com.evmemex.document.edit

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.Ui
import com.evmemex.app.databinding.PagePreviewDocumentBinding
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.ephemeralDaoClass
import com.evmemex.datastore.model.hasLegacySignedPdf
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.document.DocumentSign
import com.evmemex.invoice2goplus.R
import com.evmemex.network.RxNetwork
import com.evmemex.page.enableToolbarBack
import com.evmemex.renderable.DocumentRenderablePresenter
import com.evmemex.renderable.RenderablePresenter
import com.evmemex.renderable.RenderableViewModel
import com.evmemex.renderable.SimpleRenderableViewModel
import com.evmemex.renderable.bindRenderableAction
import com.evmemex.renderer.BaseRendererController
import com.evmemex.renderer.FullScreenToggler
import com.evmemex.renderer.RendererEngine
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.takeLatestFrom
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.featureName
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject

object PreviewDocument {

    /**
     * signDocument and openLegacyPdf are streams the presenter subscribes to; render receives each
     * loaded document.
     */
    interface ViewModel: ErrorViewModel, LoadingViewModel, com.evmemex.ViewModel, RenderableViewModel {
        val signDocument: Observable<Unit>
        val render: Consumer<Document>
        val openLegacyPdf: Observable<Unit>
    }

    /**
     * The tracking screen name is picked by document type, so an ESTIMATE reports
     * ESTIMATE_FULLSCREEN_PREVIEW. Because the when is used as a value it must cover every
     * DocumentType, so adding a type means adding a branch here.
     */
    class Presenter(private val docType: DocumentType,
                    private val documentId: String): com.evmemex.Presenter<ViewModel>,
            PresenterResult<Boolean> by ResultHandler(),
            TrackingPresenter<Document> by SimpleTrackingPresenter(when (docType) {
                DocumentType.INVOICE -> ScreenName.INVOICE_FULLSCREEN_PREVIEW
                DocumentType.ESTIMATE -> ScreenName.ESTIMATE_FULLSCREEN_PREVIEW
                DocumentType.CREDIT_MEMO -> ScreenName.CREDIT_MEMO_FULLSCREEN_PREVIEW
                DocumentType.PURCHASE_ORDER -> ScreenName.PURCHASE_ORDER_FULLSCREEN_PREVIEW
            }),
            RenderablePresenter<ViewModel, Unit, Unit> by DocumentRenderablePresenter(docType, documentId)
    {

        // The DAO class is chosen from docType and resolved lazily, on first use inside bind.
        private val documentDao: EphemeralGenericDocumentDao<Document, *> by LazyInjector.instanceFromType(docType.ephemeralDaoClass)
        private val canvasDao: CanvasDao by LazyInjector.instance()
        private val rxNetwork: RxNetwork by LazyInjector.instance()
        private val featureDao: FeatureDao by LazyInjector.instance()

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {

            // Each loaded result is handed to tracking before it reaches render.
            val doc = documentDao.get( documentId ).async().takeResults().doOnNext { provideTrackable(it) }
            subs += doc.bind( viewModel.render )

            // Every emission navigates. The Controller emits on this stream at most once, guarded
            // by signatureShown.
            subs += viewModel.signDocument.subscribe {
                Bus.Navigation.send( Bus.Navigation.Event.GoTo(DocumentSign.Controller.create( docType, documentId)) )
            }

            // A missing feature maps to (false, null), so hasWriteAccess defaults to false.
            val documentFeatureObservable =
                            featureDao.getByFeatureName( docType.featureName ).async().map {
                                val feature = it.result
                                Pair( feature?.hasWriteAccess ?: false, feature )
                            }

            // Each tap is joined with the feature pair through takeLatestFrom and widened to a
            // Triple with Unit as its third element, which is the shape bindRenderableAction
            // receives here.
            val downloadAndOpenPdf = viewModel.openLegacyPdf.takeLatestFrom( documentFeatureObservable ).map { Triple(it.first, it.second, Unit) }

            // The completion callback ignores both of its arguments.
            subs += downloadAndOpenPdf.bindRenderableAction( RenderablePresenter.Action.OPEN_IN, this,
                                                    { _, _ -> },
                                                    rxNetwork = rxNetwork,
                                                    canvasDao = canvasDao,
                                                    viewModel = viewModel )

        }
    }

    class Controller(
            bundle: Bundle): BaseRendererController<ViewModel, PagePreviewDocumentBinding>(bundle),
            FullScreenToggler.NavigationIconProvider {
        /**
         * Bundle keys for the arguments. create is how callers build this controller with all
         * three keys set.
         */
        companion object {
            private const val EXTRA_DOC_TYPE = "extra_doc_type"
            private const val EXTRA_DOC_ID = "extra_doc_id"
            private const val EXTRA_SHOW_SIGNATURE = "extra_show_signature"

            fun create( docType: DocumentType, documentId: String, forSignature: Boolean): PreviewDocument.Controller {
                return Controller(Bundle().apply {
                    putSerializable(EXTRA_DOC_TYPE, docType)
                    putString(EXTRA_DOC_ID, documentId)
                    putBoolean(EXTRA_SHOW_SIGNATURE, forSignature)
                })
            }

        }

        override val layoutId: Int = R.layout.page_preview_document

        override val navigationIconRes: Int? = R.drawable.ic_arrow_back_black_24dp

        override val fullScreenNavigationIconRes: Int? = R.drawable.ic_close_black_24dp

        override val rendererContainer: FrameLayout
            get() = dataBinding.rendererContainer

        override val subpageContainer: FrameLayout
            get() = dataBinding.subpageContainer

        val signatureSubject = PublishSubject.create<Unit>()
        private var signatureShown = false

        /**
         * The arguments are read during construction; the cast throws if the type was never put in
         * the bundle.
         */
        private val docType: DocumentType = args.getSerializable(EXTRA_DOC_TYPE) as DocumentType
        private val docId: String = args.getString(EXTRA_DOC_ID)

        private var forSignature: Boolean = args.getBoolean(EXTRA_SHOW_SIGNATURE)

        /**
         * The presenter is built in the constructor, so type and id must already be in args.
         */
        override val presenter: Presenter = Presenter( docType, docId )

        /**
         * When nested in an EditDocument controller, the renderer starts in the parent's current
         * editing state. In signature mode, showSignature is posted to the UI queue instead of run
         * inline; otherwise the preview is made full screen and the renderer's own full-screen
         * toggle is turned off.
         */
        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            (parentController as? EditDocument.Controller)?.let {
                toggleEditingState(it.currentlyEditing())
            }

            if (forSignature) {
                Ui.post { showSignature() }
            } else {
                dataBinding.setPreviewIsFullScreen(true)
                allowRendererFullScreen(false)
            }
        }

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        /**
         * DocumentSign opens inside this page's subpage container; every other transaction falls
         * back to the default routing.
         */
        override fun provideRouterForControllerTransaction(routerTransaction: RouterTransaction, traverseChildren: Boolean): Router? {
            return if (routerTransaction.controller is DocumentSign.Controller) {
                subpageRouter
            }
            else {
                super.provideRouterForControllerTransaction(routerTransaction, traverseChildren)
            }
        }

        /**
         * activity!! throws if the controller has no activity when the view model is built.
         */
        override fun viewModel(): ViewModel {
            return object : ViewModel,
                    ErrorViewModel by SimpleErrorViewModel.INSTANCE,
                    LoadingViewModel by SimpleLoadingViewModel(activity!!),
                    RenderableViewModel by SimpleRenderableViewModel(this@Controller) {

                override val signDocument = signatureSubject.hide()

                override val openLegacyPdf: Observable<Unit> = dataBinding.unsupportedDocAction.clicks()

                /**
                 * Runs on the UI side and marks the page as an unsupported document when the
                 * document has a legacy signed PDF, which shows the action bound to openLegacyPdf.
                 */
                override val render = RxUi.ui<Document> { document -> dataBinding.setUnsupportedDoc(document.hasLegacySignedPdf) }
            }
        }

        /**
         * Switches the layout to signing mode. It leaves the preview's full-screen state, hides
         * the parent's action bar on the next UI pass, lets the renderer go full screen, and hides
         * the save and edit menu items.
         */
        fun showSignature() {
            forSignature = true
            dataBinding.setPreviewIsFullScreen(false)

            (parentController as? EditDocument.Controller)?.let {
                Ui.post {
                    it.hideActionBar()
                }
            }

            allowRendererFullScreen(true)
            menuHelper.setVisible(R.id.menu_save, false)
            menuHelper.setVisible(R.id.menu_edit, false)

            // Only redirect once
            if (!signatureShown) {
                signatureShown = true
                signatureSubject.onNext(Unit)
            }
        }

        /**
         * Re-renders the document scaled to the whole page with comments hidden, passing the
         * editing flag through to the renderer.
         */
        fun toggleEditingState(isEditing: Boolean) {
            rendererController.fromDocument(docType, docId, RendererEngine.ScaleMode.WHOLE_PAGE,
                    isEditing, hideComments = true)
        }
    }

}
