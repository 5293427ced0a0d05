/*
 * Shows one stored file full screen, optionally tied to a document, and lets the user delete it
 * after confirming. The Controller turns its bundle arguments into a Presenter and supplies a view
 * model backed by data binding. The Presenter pushes the loaded file into renderImage, loads the
 * owning document once for tracking, and tracks back taps before letting the exit continue. A
 * confirmed delete sets a true result and navigates back; the file DAO is only read here.
 */
package com.evmemex.page

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageImagePreviewBinding
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.EphemeralFileDao
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.File
import com.evmemex.datastore.model.ephemeralDaoClass
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.filterSome
import com.evmemex.rx.filterTrue
import com.evmemex.rx.toOptional
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object ImagePreview {
    interface ViewModel : ConfirmExitViewModel, com.evmemex.ViewModel {
        val renderImage: Consumer<File>
        val deletePhoto: Observable<Unit>
        fun showDeleteConfirmation(): Observable<Boolean>
    }


    /**
     * The screen name follows the document type, so a pair like ("abc", ESTIMATE) tracks as
     * ESTIMATE_ATTACHMENT_FULLSCREEN; whether a document was given is passed as the second
     * argument.
     */
    class Presenter(
        private val fileId: String,
        private val document: Pair<String, DocumentType>?
    ) : com.evmemex.Presenter<ViewModel>,
        PresenterResult<Boolean> by ResultHandler<Boolean>(),
        TrackingPresenter<Document> by SimpleTrackingPresenter<Document>(
            when (document?.second) {
                DocumentType.INVOICE -> ScreenName.INVOICE_ATTACHMENT_FULLSCREEN
                DocumentType.ESTIMATE -> ScreenName.ESTIMATE_ATTACHMENT_FULLSCREEN
                DocumentType.CREDIT_MEMO -> ScreenName.CREDIT_MEMO_ATTACHMENT_FULLSCREEN
                DocumentType.PURCHASE_ORDER -> ScreenName.PURCHASE_ORDER_ATTACHMENT_FULLSCREEN
                /**
                 * With no document, the invoice screen name is used, matching the invoice DAO
                 * fallback below.
                 */
                null -> ScreenName.INVOICE_ATTACHMENT_FULLSCREEN
            },
            document != null
        ) {

        // Resolved lazily, so injection happens on first use inside bind.
        private val fileDao: EphemeralFileDao by LazyInjector.instance()

        // Without a document, the invoice DAO is used
        private val documentDao: EphemeralGenericDocumentDao<*, *> by LazyInjector.instanceFromType(
            document?.second?.let { it.ephemeralDaoClass } ?: DocumentType.INVOICE.ephemeralDaoClass
        )

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {

            // Each result loaded for fileId is pushed to renderImage, which sets the file on the
            // binding on the UI thread.
            subs += fileDao.get(fileId).async().takeResults().bind(viewModel.renderImage)

            // With a null document, filterSome drops the empty optional, so no lookup runs and
            // provideTrackable is never called. Otherwise take(1) sets the trackable from the
            // first result only.
            subs += Observable.just(document.toOptional())
                .filterSome()
                .flatMap { documentDao.get(it.first).async().takeResults().take(1) }
                .subscribe { provideTrackable(it) }
            // The back tap is tracked only when a document exists, but every exit event is still
            // forwarded to continueExiting.
            subs += (viewModel.pageExitEvents).doOnNext {
                if (document != null) {
                    trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.BACK))
                }
            }.bind(viewModel.continueExiting)

            subs += viewModel.deletePhoto
                .switchMap {
                    // Because of switchMap, a new delete tap while a dialog is pending drops the
                    // earlier dialog's answer.
                    viewModel.showDeleteConfirmation()
                }
                .filterTrue()
                .subscribe {
                    // The result is set before navigating back, so it is in place when the page
                    // closes.
                    setResult(true)
                    Bus.Navigation.send(Bus.Navigation.Event.BACK)
                }
        }
    }


    class Controller(bundle: Bundle) :
        BaseDataBindingController<ViewModel, PageImagePreviewBinding>(bundle) {


        override val layoutId: Int = R.layout.page_image_preview

        /**
         * The safe cast means a missing document argument becomes null and is treated as having no
         * document.
         */
        override val presenter: Presenter =
            Presenter(args.getString(ARG_FILE_ID), args.getSerializable(ARG_DOC) as? Pair<String, DocumentType>)

        override val toolbarTitle: String = ""

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            // getBoolean returns false when the flag is absent, so the delete button defaults to
            // not deletable.
            dataBinding.deletable = args.getBoolean(ARG_DELETABLE)
        }

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }


        override fun viewModel(): ViewModel {
            // Exit confirmation is delegated to SimpleConfirmExitViewModel, which supplies
            // pageExitEvents and continueExiting.
            return object : ViewModel, ConfirmExitViewModel by SimpleConfirmExitViewModel() {
                override val renderImage: Consumer<File> =
                    RxUi.ui { dataBinding.file = it }

                override val deletePhoto: Observable<Unit> = dataBinding.btnDelete.clicks()

                /**
                 * The dialog emits the user's choice, and only a true answer gets past filterTrue
                 * in the presenter.
                 */
                override fun showDeleteConfirmation(): Observable<Boolean> =
                    activity!!.showConfirmationDialog(
                        title = "",
                        message = StringInfo(R.string.delete_photo_confirm_dialog_msg),
                        positiveButton = StringInfo(R.string.delete_photo_confirm_dialog_ok),
                        negativeButton = StringInfo(R.string.delete_photo_confirm_dialog_cancel)
                    )
            }
        }

        companion object {
            private const val ARG_FILE_ID = "file_id"
            private const val ARG_DOC = "doc"
            private const val ARG_DELETABLE = "deletable"

            /**
             * Packs the arguments the Controller reads back. By default there is no document and
             * the image is not deletable.
             */
            fun create(
                fileId: String,
                document: Pair<String, DocumentType>? = null,
                deletable: Boolean = false
            ): Controller =
                Controller(Bundle().apply {
                    putString(ARG_FILE_ID, fileId)
                    putSerializable(ARG_DOC, document)
                    putBoolean(ARG_DELETABLE, deletable)
                })
        }
    }
}
