/*
 * Captures a handwritten signature for a document, either the client's or the company's, along
 * with a printed name and a date. The Controller connects the layout's signature pad, name field,
 * date spinner and save menu item to ViewModel streams. It also carries the name and date across
 * view-state restore through two subjects. The Presenter loads the document once and uses it to
 * set either the toolbar title or the client name. On save it writes the drawn bitmap to a PNG
 * file, records the file and the signature locally, and navigates back. It then uploads the file
 * and saves the document remotely, and if either step fails it removes the signature and saves the
 * document again.
 */
package com.evmemex.document

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.Locales
import com.evmemex.app.databinding.PageDocumentEditSignatureBinding
import com.evmemex.attachment.MediaStoreHelper
import com.evmemex.bindString
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FileDao
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.daoClass
import com.evmemex.datastore.model.hasClient
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.growth.BlockupPage
import com.evmemex.invoice2goplus.R
import com.evmemex.job.JobGroup
import com.evmemex.network.ApiManager
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.filterSome
import com.evmemex.rx.filterTrue
import com.evmemex.rx.onCompleteEmit
import com.evmemex.rx.onErrorContinue
import com.evmemex.rx.toOptional
import com.evmemex.rx.toPair
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimpleValidationViewModel
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.uipattern.showDateDialog
import com.evmemex.utils.toUri
import com.evmemex.widget.hideKeyboard
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.textChangesDatabinding
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Date
import timber.log.Timber

/**
 * Groups the page's three collaborators; the Controller builds the Presenter from its arguments
 * and supplies the ViewModel it binds to.
 */
object DocumentEditSignature {

    class Controller(bundle: Bundle) :
        BaseDataBindingController<ViewModel, PageDocumentEditSignatureBinding>(bundle), BlockupPage {

        companion object {
            private const val ARG_DOCUMENT_TYPE = "documentType"
            private const val ARG_DOCUMENT_ID = "documentId"
            private const val ARG_COMPANY_SIGNATURE = "companySignature"

            private const val STATE_PRINTED_NAME = "state_printed_name"
            private const val STATE_DATE = "state_date"

            /**
             * The two factories differ only in the company flag, which the Presenter uses to pick
             * the toolbar-title branch or the client-name branch.
             */
            fun createForClient(docType: DocumentType, documentId: String) =
                Controller(
                    Bundle()
                        .apply {
                            putSerializable(ARG_DOCUMENT_TYPE, docType)
                            putString(ARG_DOCUMENT_ID, documentId)
                            putBoolean(ARG_COMPANY_SIGNATURE, false)
                        }
                )

            fun createForCompany(docType: DocumentType, documentId: String) =
                Controller(
                    Bundle()
                        .apply {
                            putSerializable(ARG_DOCUMENT_TYPE, docType)
                            putString(ARG_DOCUMENT_ID, documentId)
                            putBoolean(ARG_COMPANY_SIGNATURE, true)
                        }
                )
        }

        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle>
                = mapOf(Feature.Name.SIGNING to Feature.Toggle.WRITE)

        /**
         * Starts as the client-signature title; for a company signature updateToolbarTitle later
         * replaces it with the company name.
         */
        override val toolbarTitle: String by bindString(R.string.toolbar_title_client_signature)
        override val layoutId = R.layout.page_document_edit_signature
        /**
         * Built eagerly from the arguments, so a bundle without a document id throws here through
         * the non-null assertion.
         */
        override val presenter = Presenter(
            args.getSerializable(ARG_DOCUMENT_TYPE) as DocumentType,
            args.getString(ARG_DOCUMENT_ID)!!,
            args.getBoolean(ARG_COMPANY_SIGNATURE)
        )

        override val menuResId = R.menu.generic_save

        /**
         * Rotation is left to the user, which is why the name and date are saved and restored
         * below.
         */
        override var screenOrientation: Int? = ActivityInfo.SCREEN_ORIENTATION_USER

        /**
         * Replay the restored name and date into the printedName and date streams; a
         * BehaviorSubject keeps the last value for a subscriber that arrives after the restore.
         */
        private val statePrintedNameSubject = BehaviorSubject.create<String>()
        private val stateDateSubject = BehaviorSubject.create<Date>()

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            with(dataBinding) {
                locale = Locales.app
                // Matches the Presenter's starting date of now, so the spinner shows the same day
                // that a save without picking a date would store.
                selectedDate = Date()

                // The pad starts outside draw mode until a touch or existing data turns it on.
                drawMode = false
            }
        }

        override fun onChangeEnded(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
            super.onChangeEnded(changeHandler, changeType)

            if (changeType.isEnter) view?.hideKeyboard()
        }

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)

            enableToolbarBack(toolbar)
        }

        override fun onSaveViewState(
            view: View,
            outState: Bundle
        ) {
            super.onSaveViewState(view, outState)

            // Stores the field's current text rather than the binding's name, so edits typed after
            // the client name was filled are kept.
            outState.putString(STATE_PRINTED_NAME, dataBinding.printedName.editText!!.text.toString())
            outState.putSerializable(STATE_DATE, dataBinding.selectedDate)
        }

        override fun onRestoreViewState(
            view: View,
            savedViewState: Bundle
        ) {
            super.onRestoreViewState(view, savedViewState)

            // The name goes both to the binding, for display, and to the subject, because
            // printedName otherwise only sees text-change events.
            savedViewState.getString(STATE_PRINTED_NAME)
                ?.apply {
                    dataBinding.name = this

                    statePrintedNameSubject.onNext(this)
                }

            (savedViewState.getSerializable(STATE_DATE) as? Date)
                ?.apply {
                    // Emitting here also updates selectedDate, through the doOnNext on the date
                    // stream.
                    stateDateSubject.onNext(this)
                }
        }

        /**
         * Error and loading behaviour come from shared implementations; the validation delegate
         * shows or hides the save menu item.
         */
        override fun viewModel(): ViewModel = with(dataBinding) {
            object : ViewModel,
                ErrorViewModel by SimpleErrorViewModel.INSTANCE,
                LoadingViewModel by SimpleLoadingViewModel(activity!!),
                ValidationViewModel by SimpleValidationViewModel(dataBinding, false, toggleMenuItemVisibility(R.id.menu_save)) {

                override val updateToolbarTitle: Consumer<Document>
                    = RxUi.ui { toolbar?.title = it.content.companyInfo.companyName }

                /**
                 * Begins with whether the pad already holds strokes, so a pad that still has a
                 * drawing re-enters draw mode as soon as the Presenter binds.
                 */
                override val touchSignaturePad = signaturePad.touched()
                    .startWith(signaturePad.hasData())
                /**
                 * Leaving draw mode also wipes the pad, so cancelling discards the strokes as well
                 * as hiding the pad.
                 */
                override val enableDrawMode = RxUi.ui { enabled: Boolean ->
                    drawMode = enabled

                    if (!enabled) signaturePad.clearSignature()
                }

                override val cancelSignature = clearSignature.clicks()

                override val fillClientName = RxUi.ui { clientName: String -> name = clientName }

                /**
                 * Combines typing with the restored name so the Presenter sees one name stream.
                 */
                override val printedName = dataBinding.printedName.editText!!.textChangesDatabinding()
                    .mergeWith(statePrintedNameSubject)
                    .onNextValidate()

                /**
                 * Each spinner click opens a dialog preset to today, not to the current selection.
                 * switchMap drops a dialog still pending when another click arrives. Picked and
                 * restored dates both become selectedDate.
                 */
                override val date = dataBinding.date.fakeSpinner.clicks()
                    .switchMap { activity!!.showDateDialog(Date()) }
                    .mergeWith(stateDateSubject)
                    .doOnNext { selectedDate = it }

                /**
                 * Can be null, and the Presenter drops any save that gets null.
                 */
                override fun signatureBitmap() = signaturePad.getSignature()

                /**
                 * Turns each click on the save item into a Unit event for the Presenter.
                 */
                override val saveChanges: Observable<Unit> = menuItemClicks(R.id.menu_save).map { }
            }
        }
    }

    interface ViewModel : ErrorViewModel, LoadingViewModel, com.evmemex.ViewModel,
        ValidationViewModel {

        val updateToolbarTitle: Consumer<Document>
        val touchSignaturePad: Observable<Boolean>
        val enableDrawMode: Consumer<Boolean>
        val cancelSignature: Observable<Unit>
        val fillClientName: Consumer<String>
        val printedName: Observable<String>
        val date: Observable<Date>

        fun signatureBitmap(): Bitmap?

        val saveChanges: Observable<Unit>
    }

    class Presenter(
        private val docType: DocumentType,
        private val documentId: String,
        val companySignature: Boolean
    ) : com.evmemex.Presenter<ViewModel> {

        /**
         * Resolved on first use, with the DAO class chosen by the document type.
         */
        private val documentDao: GenericDocumentDao<Document, *> by LazyInjector
            .instanceFromType(docType.daoClass)
        private val fileDao: FileDao by LazyInjector.instance()
        private val apiManager: ApiManager by LazyInjector.instance()

        @SuppressLint("MissingPermission")
        override fun bind(
            viewModel: ViewModel,
            subs: CompositeDisposable
        ) {
            with(viewModel) {
                // Takes only the first query result and shares it, so the title and client-name
                // branches reuse one load.
                val onceDocument = documentDao.get(documentId)
                    .async()
                    .takeResults()
                    .take(1)
                    .share()

                subs += onceDocument
                    .filter { companySignature }
                    .bind(updateToolbarTitle)

                // Emits only for a client signature on a document that has a client with a billing
                // name; it is shared because it feeds fillClientName and also seeds printedName.
                val optClientName = onceDocument
                    .filter { !companySignature && it.hasClient }
                    .map { it.content.billing.name.toOptional() }
                    .filterSome()
                    .share()

                subs += optClientName.bind(fillClientName)

                // Any touch reporting true enables drawing; a cancel click sends false, which
                // disables drawing and clears the pad.
                subs += touchSignaturePad.filterTrue()
                    .bind(enableDrawMode)
                subs += cancelSignature
                    .map { false }
                    .bind(enableDrawMode)

                // Only a save click lets the latest name and date through. The name starts as the
                // client's billing name, or "" when there is none. The date starts as now.
                // Every click passes on the latest pair, even when neither value changed since the
                // previous click.
                subs += Observable.combineLatest(
                    printedName.startWith(optClientName.defaultIfEmpty("")),
                    date.startWith(Date()),
                    toPair()
                )
                    .switchMap { pair -> saveChanges.map { pair } }
                    .map { (printedName, date) ->
                        Triple(printedName, date, signatureBitmap())
                    }
                    .filter { it.third != null }
                    .doOnNext { showLoading() }
                    .observeOn(Schedulers.io())
                    .switchMap { (printedName, date, bitmap) ->
                        val imageFile = MediaStoreHelper.preparePhoto("png")
                        // The URI is taken before the bitmap is written, because the file record
                        // below needs it. This runs on the io scheduler.
                        val imageUri = imageFile.toUri()
                        // PNG is lossless, so the quality of 100 does not change the output; the
                        // stream is closed right after the write.
                        imageFile.outputStream()
                            .apply {
                                bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, this)
                            }
                            .close()

                        // createdId is read before the create runs, so the same id is passed to
                        // putSignature and emitted when both writes complete.
                        val writeImageFile = fileDao
                            .create {
                                it.uri = imageUri
                                it.mimeType = "image/png"
                            }
                        val imageFileId = writeImageFile.createdId

                        // Both local writes run together, and the file id is emitted once they
                        // complete. Because this sits in a switchMap, a new save click disposes a
                        // write still in progress.
                        writeImageFile
                            .combineWith(
                                documentDao.putSignature(
                                    documentId,
                                    imageFileId,
                                    printedName,
                                    date,
                                    companySignature
                                )
                            )
                            .async()
                            .onCompleteEmit(imageFileId)
                    }
                    .subscribe({ fileId ->
                        hideLoading()
                        // Navigation happens before the upload. The upload's disposable is not
                        // added to subs, so clearing subs does not stop it.
                        Bus.Navigation.send(Bus.Navigation.Event.BACK)

                        // The document is saved remotely only after the file upload emits, so the
                        // saved document can refer to the uploaded signature file.
                        apiManager.uploadFile(fileId, JobGroup.Entity(documentId))
                            .toObservable()
                            .switchMap {
                                apiManager.saveDocument(docType, documentId)
                            }
                            .subscribe(
                                {},
                                { error ->
                                    Timber.e(error,"Unable to upload signature")
                                    // Drop the stored signature again and save the document without it
                                    documentDao
                                        .removeSignature(
                                            documentId,
                                            companySignature
                                        )
                                        .async()
                                        .andThen(Observable.defer {
                                            // Deferred so the remote save is built only after the
                                            // local signature removal completes; its errors go to
                                            // the error UI.
                                            apiManager.saveDocument(docType, documentId)
                                                .onErrorContinue(viewModel.errorUi)
                                        })
                                        .subscribe()
                                }
                            )
                    }, { error ->
                        Timber.e(error, "Unable to save signature")
                        // On failure the loading indicator is hidden and the page stays open
                        // without navigating.
                        hideLoading()
                    })
            }
        }
    }
}
