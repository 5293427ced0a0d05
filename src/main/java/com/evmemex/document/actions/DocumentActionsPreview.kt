/*
 * Shows a whole-page preview of one document in a nested renderer, plus an alert when the
 * document's template style cannot be rendered. The Controller reads the document id, type and
 * editing flag from its argument Bundle and passes them to both the Presenter and the embedded
 * Renderer.Controller. The Presenter loads the document from the ephemeral or the regular DAO,
 * depending on the editing flag. It turns the template check into a ViewState that the view model
 * renders, and it records tracking for the document, alert clicks and close taps.
 */
package com.evmemex.document.actions

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.bluelinelabs.conductor.RouterTransaction
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.app.databinding.PageDocumentActionsPreviewBinding
import com.evmemex.bindString
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.controller.getTopController
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.kDaoClass
import com.evmemex.datastore.model.kEphemeralDaoClass
import com.evmemex.di.di
import com.evmemex.di.providerDelegate
import com.evmemex.di.providerDelegateFromType
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarClose
import com.evmemex.renderer.Renderer
import com.evmemex.renderer.RendererEngine
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.settings.templateeditor.carousel.TemplateRenderingErrorAlert
import com.evmemex.settings.templateeditor.carousel.TemplateRepository
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.manageScreenName
import com.evmemex.uipattern.previewScreenName

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class DocumentActionsPreview {

    /**
     * A true flag means the document's template style failed the renderability check, so the alert
     * is shown.
     */
    data class ViewState(val templateRenderingError: Boolean)

    interface ViewModel : com.evmemex.ViewModel, ConfirmExitViewModel {
        val render: Consumer<ViewState>
        val templateRenderingErrorClicks: Observable<Unit>
    }

    class Presenter(private val documentId: String,
                    private val documentType: DocumentType,
                    isEditing: Boolean) : com.evmemex.Presenter<ViewModel>, TrackingPresenter<TrackingObject.Document> by SimpleTrackingPresenter(documentType.previewScreenName) {

        /**
         * An editing session reads from the ephemeral DAO class. Both the render check and
         * tracking then see the same copy that the renderer is told to show through isEditing.
         */
        private val daoClass = if (isEditing) documentType.kEphemeralDaoClass else documentType.kDaoClass
        private val documentDao: GenericDocumentDao<out Document, MutableDocument> by di.providerDelegateFromType(daoClass)
        private val settingsDao: SettingsDao by di.providerDelegate()

        private val templateRepository = TemplateRepository()
        private val templateRenderingErrorTracker = DocumentTemplateRenderingAlertTracker(documentType.manageScreenName)

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {

            // The clicks stream is cold, so the Controller's startActivity inside map runs only
            // because of this subscription. Each click is first counted by the tracker.
            subs += viewModel.templateRenderingErrorClicks.doOnNext { templateRenderingErrorTracker.updateClicked() }.subscribe()

            // switchMap drops any pending check when the document emits again, so only the latest
            // template style decides the state. For example, canRenderTemplate emitting false
            // gives ViewState(templateRenderingError = true), and the alert appears.
            subs += documentDao.get(documentId).async().takeResults()
                    .switchMap {
                        templateRepository.canRenderTemplate(it.content.settings.rendering.template.styleV2)
                    }.map { canRenderTemplate -> ViewState(templateRenderingError = !canRenderTemplate) }
                    .bind(viewModel.render)

            // -------- Tracking ----------------------------------------------
            subs += provideDocumentTrackable(documentDao.get(documentId).async().takeResults(), settingsDao.getSettings().async().takeResults()).subscribe()
            // Each exit event is tracked as a CLOSE button tap before it is forwarded to
            // continueExiting, so tracking happens ahead of the page closing.
            subs += viewModel.pageExitEvents
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.CLOSE))
                    .bind(viewModel.continueExiting)
            // -----------------------------------------------------------------
        }
    }

    class Controller(bundle: Bundle) : BaseDataBindingController<ViewModel, PageDocumentActionsPreviewBinding>(bundle) {

        /**
         * A missing id falls back to an empty string, while a missing type makes the cast below
         * throw. create() always writes both keys.
         */
        private val documentId = args.getString(ARG_DOCUMENT_ID, "")
        private val documentType = args.getSerializable(ARG_DOCUMENT_TYPE) as DocumentType
        private val isEditing = args.getBoolean(ARG_IS_EDITING, false)

        override val layoutId = R.layout.page_document_actions_preview

        /**
         * The presenter is built once per Controller instance from the parsed arguments.
         */
        override val presenter = Presenter(documentId, documentType, isEditing)

        override val toolbarTitle by bindString(R.string.document_actions_preview_title)
        private val templateRenderingErrorAlert = di.instance<TemplateRenderingErrorAlert>()

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            // This runs on every view creation, so renderPreview has to cope with a child router
            // that already holds a renderer.
            renderPreview()
        }

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            enableToolbarClose(toolbar)
        }

        private fun renderPreview() {
            // Show the rendition in a nested controller
            with(getChildRouter(dataBinding.previewContainer)) {
                // On the first creation a new renderer becomes the root. Later calls reuse the top
                // controller instead of pushing a second root.
                if (!hasRootController()) {
                    rendererController = Renderer.Controller.create()
                    setRoot(RouterTransaction.with(rendererController))
                } else {
                    rendererController = getTopController() as Renderer.Controller
                }

                // The same document type, id and editing flag as the presenter keep the preview
                // and the alert in agreement about which copy is shown.
                rendererController.fromDocument(documentType,
                        documentId,
                        RendererEngine.ScaleMode.WHOLE_PAGE,
                        isEditing,
                        true,
                        true
                )
                // The nested preview is kept from switching to full screen.
                rendererController.allowFullScreen(false)
            }
        }

        /**
         * This is assigned only in renderPreview, so reading it before onPostCreateView throws.
         */
        private lateinit var rendererController: Renderer.Controller

        override fun viewModel(): ViewModel = object : ViewModel, ConfirmExitViewModel by SimpleConfirmExitViewModel() {

            // Each CTA tap starts the alert's playStoreIntent. The map yields Unit, which the
            // presenter then counts.
            override val templateRenderingErrorClicks = dataBinding.templateRenderingAlert.cta1Clicks().map { startActivity(templateRenderingErrorAlert.playStoreIntent) }

            override val render = RxUi.ui<ViewState> { renderTemplateError(it) }

            private fun renderTemplateError(state: ViewState) {
                // A true flag fills the alert with templateAlert content and shows it. Otherwise
                // GONE hides the alert, and it takes no layout space.
                if (state.templateRenderingError) {
                    dataBinding.templateRenderingAlert.visibility = View.VISIBLE
                    dataBinding.templateRenderingAlert.onData(templateRenderingErrorAlert.templateAlert)
                } else {
                    dataBinding.templateRenderingAlert.visibility = View.GONE
                }
            }
        }

        companion object {
            private const val ARG_DOCUMENT_ID = "arg_document_id"
            private const val ARG_DOCUMENT_TYPE = "arg_document_type"
            private const val ARG_IS_EDITING = "arg_is_editing"
            /**
             * These keys must match the ones read in Controller's fields. The type is stored as
             * Serializable and read back with a cast.
             */
            fun create(documentID: String,
                       documentType: DocumentType,
                       isEditing: Boolean): Controller {
                return Controller(Bundle().apply {
                    putString(ARG_DOCUMENT_ID, documentID)
                    putBoolean(ARG_IS_EDITING, isEditing)
                    putSerializable(ARG_DOCUMENT_TYPE, documentType)
                })
            }
        }
    }
}
