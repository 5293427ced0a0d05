/*
 * Drives a screen that copies one stored document into a new document of a chosen type. Controller
 * reads the source type, source id and destination type from its Bundle, builds the Presenter from
 * them, and hands it a ViewModel whose inputs are streams of widget events. Presenter.bind loads
 * the source document once and shares that load among tracking, rendering, destination-type
 * selection and the copy action. A copy click takes the latest document, destination type and four
 * checkbox options, runs copyDocument, and navigates to EditDocument with the result. Checkbox
 * tracking starts only after bindingNotification emits.
 */
package com.evmemex.document

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.evmemex.Consumer
import com.evmemex.bindString
import com.evmemex.app.databinding.PageCopyToBinding
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.QuotaDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.daoClass
import com.evmemex.datastore.model.docType
import com.evmemex.datastore.model.asEstimate
import com.evmemex.datastore.model.isConverted
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.document.edit.EditDocument
import com.evmemex.growth.BlockupPage
import com.evmemex.js.JS
import com.evmemex.js.checkTaxConflicts
import com.evmemex.js.copyDocument
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.toQuad
import com.evmemex.rx.toTriple
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.featureName
import com.evmemex.widget.ItemMappingArrayAdapter
import com.evmemex.invoice2goplus.R
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.checkedChanges
import com.jakewharton.rxbinding2.widget.itemSelections
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import java.lang.reflect.Type

object CopyTo {

    /**
     * Everything the page renders; copyAllowed is set to true on every ViewState the Presenter
     * builds.
     */
    data class ViewState(
            val destinationDocType: DocumentType,
            val showTaxOption: Boolean,
            val copyAllowed: Boolean
    )

    /**
     * Each input is a widget event stream and render is the single output; the Presenter reads
     * each input once in bind and shares the ones it uses more than once.
     */
    interface ViewModel : com.evmemex.ViewModel {
        val toggleClient: Observable<Boolean>
        val toggleItems: Observable<Boolean>
        val toggleAttachments: Observable<Boolean>
        val toggleTaxes: Observable<Boolean>
        val toggleDocumentType: Observable<DocumentType>
        val bindingNotification: Observable<Unit>
        val copy: Observable<Unit>
        val render: Consumer<ViewState>
    }

    /**
     * copyFromDocType is not kept as a field; it is used only to pick the DAO class for the source
     * document.
     */
    class Presenter(
            copyFromDocType: DocumentType,
            private val copyFromDocumentId: String,
            private val initialCopyToDocType: DocumentType?
    ) : com.evmemex.Presenter<ViewModel>, TrackingPresenter<Document> by SimpleTrackingPresenter<Document>(ScreenName.COPY_DOCUMENT) {

        /**
         * Resolved lazily by the source type's daoClass, so lookup happens on first use inside
         * bind, not at construction.
         */
        private val copyFromDao: GenericDocumentDao<Document, *> by LazyInjector.instanceFromType<GenericDocumentDao<Document, *>>(
                copyFromDocType.daoClass)

        private val quotaDao: QuotaDao by LazyInjector.instance<QuotaDao>()
        private val featureDao: FeatureDao by LazyInjector.instance<FeatureDao>()
        private val canvasDao: CanvasDao by LazyInjector.instance<CanvasDao>()
        private val settingsDao: SettingsDao by LazyInjector.instance<SettingsDao>()

        /**
         * The share calls let copyOptions and the tracking merge reuse one subscription per
         * checkbox instead of each subscribing to the widget separately.
         */
        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            val toggleClient = viewModel.toggleClient.share()
            val toggleItems = viewModel.toggleItems.share()
            val toggleAttachments = viewModel.toggleAttachments.share()
            val toggleTaxes = viewModel.toggleTaxes.share()
            // Each toggle gives its state when the copy below subscribes, before the tracking does (it
            // waits for the first binding), so combineLatest has the four states and tracking sees changes.
            val copyOptions = Observables.combineLatest(toggleClient, toggleItems, toggleAttachments, toggleTaxes) { client, items, attachments, taxes ->
                JS.Yakka.CopyDocumentOptions(client, items, attachments, taxes)
            }

            // take(1) keeps only the first loaded result, so later changes to the stored document
            // never reach this page; share lets the five consumers below use that one load.
            val document = copyFromDao[copyFromDocumentId].async().takeResults().take(1).share()

            // The loaded document becomes the tracked subject, so tracked checkbox actions refer
            // to it.
            subs += document.subscribe { document -> provideTrackable(document) }

            // Each emission is tagged with its option name, for example unticking items gives
            // (false, "items") and tracks CheckboxUnchecked("items").
            subs += Observable.merge<Pair<Boolean, String>>(
                    toggleClient.map { it to "client" },
                    toggleItems.map { it to "items" },
                    toggleAttachments.map { it to "attachments" },
                    toggleTaxes.map { it to "taxes" }
            )
                    .delaySubscription(viewModel.bindingNotification)
                    .subscribe { (selected, optionName) -> trackAction(
                            if (selected) TrackingAction.CheckboxChecked(optionName)
                            else TrackingAction.CheckboxUnchecked(optionName))
                    }

            // Starts from the requested type or INVOICE, then spinner selections are merged in;
            // for example, a null request with a source whose asEstimate is converted yields
            // ESTIMATE instead of INVOICE.
            val destinationDocType = Observable.merge(
                    document.map { sourceDocument ->
                        (initialCopyToDocType ?: DocumentType.INVOICE).let {
                            // Only the INVOICE case is redirected; any other requested type passes
                            // through unchanged.
                            if (it == DocumentType.INVOICE && sourceDocument.asEstimate.isConverted) {
                                DocumentType.ESTIMATE
                            } else {
                                it
                            }
                        }
                    },
                    viewModel.toggleDocumentType
            ).share()

            // Whether the tax checkbox is shown comes from checking the source document's taxes
            // against the current settings.
            val showTaxOption = copyFromDao.checkTaxConflicts(copyFromDocumentId, settingsDao)

            // combineLatest waits until all three sources have emitted, so nothing renders before
            // the document loads, and any later type or tax change re-renders.
            val render = Observable.combineLatest(
                    document,
                    showTaxOption,
                    destinationDocType,
                    toTriple()
            ).map { (document, taxOption, destinationDocType) ->
                ViewState(
                        destinationDocType = destinationDocType,
                        showTaxOption = taxOption,
                        // Only a loaded document reaches here: takeResults drops a missing one.
                        copyAllowed = true
                )
            }
            // The render consumer is built with RxUi.ui, so each ViewState is applied through that
            // wrapper, not directly on the emitting thread.
            subs += render.bind(viewModel.render)

            // withLatestFrom drops clicks that arrive before the document, type and options have
            // all emitted; switchMap drops the result of an unfinished copy when the button is
            // clicked again.
            subs += viewModel.copy
                    .withLatestFrom(document, destinationDocType, copyOptions, toQuad())
                    .switchMap { (_, document, docType, options) ->
                        Observable.just(document)
                                .copyDocument(docType, copyFromDao, featureDao, quotaDao, canvasDao, options)
                    }
                    // The copy opens in the editor as a new document, where it is saved.
                    .subscribe { copiedDocument ->
                        Bus.Navigation.send(Bus.Navigation.Event.GoTo(
                                EditDocument.Controller.create(copiedDocument._id, copiedDocument.docType, true)))
                    }
        }
    }

    /**
     * Built only from a Bundle, so use create to fill the three arguments the fields below read.
     */
    class Controller(bundle: Bundle) : BaseDataBindingController<ViewModel, PageCopyToBinding>(bundle), BlockupPage {

        override val layoutId = R.layout.page_copy_to

        override val toolbarTitle by bindString(R.string.copy_to_page_title)
        override val menuResId: Int? = R.menu.copy_to
        /**
         * A Bundle without this DocumentType fails here, when the Controller is constructed.
         */
        private val docType = args.getSerializable(ARG_SOURCE_DOC_TYPE) as DocumentType
        /**
         * Nullable; when it is null, the Presenter falls back to INVOICE.
         */
        private val destDocType = args.getSerializable(ARG_DESTINATION_DOC_TYPE) as DocumentType?

        override val presenter: Presenter = Presenter(
                docType,
                args.getString(ARG_SOURCE_DOC_ID)!!,
                destDocType
        )

        override var shouldSkipBackstack: Boolean = true

        /**
         * Ties the page to write access on the feature that belongs to the source document type.
         */
        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> = mapOf(docType.featureName to Feature.Toggle.WRITE)

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)

            enableToolbarBack(toolbar)
        }

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            // The spinner lists every DocumentType in declaration order; toggleDocumentType maps
            // the selected position back through values(), so both must use the same order.
            dataBinding.docTypes = DocumentType.values().asList()
            dataBinding.docTypesMapping = ItemMappingArrayAdapter.Mapping({ docType: DocumentType -> docType.name })
        }

        /**
         * Every getter builds a new stream over the bound widgets on each read, so callers should
         * read each property once and share it, as bind does.
         */
        override fun viewModel(): ViewModel = object : ViewModel {
            override val toggleClient: Observable<Boolean>
                get() = dataBinding.copyClient.checkedChanges()
            override val toggleItems: Observable<Boolean>
                get() = dataBinding.copyItems.checkedChanges()
            override val toggleAttachments: Observable<Boolean>
                get() = dataBinding.copyAttachments.checkedChanges()
            override val toggleTaxes: Observable<Boolean>
                get() = dataBinding.copyTaxes.checkedChanges()
            override val toggleDocumentType: Observable<DocumentType>
                get() = dataBinding.docTypeSpinner.itemSelections().map { DocumentType.values()[it] }
            override val bindingNotification: Observable<Unit>
                get() = this@Controller.bindingNotification.asObservable()
            override val copy: Observable<Unit>
                get() = dataBinding.buttonCopy.clicks()
            override val render: Consumer<ViewState>
                get() = RxUi.ui { t: ViewState ->
                        dataBinding.viewState = t
                    }
        }

        companion object {
            private const val ARG_SOURCE_DOC_TYPE = "arg_source_doc_type"
            private const val ARG_SOURCE_DOC_ID = "arg_source_doc_id"
            private const val ARG_DESTINATION_DOC_TYPE = "arg_dest_doc_type"

            /**
             * Without an explicit destination, CREDIT_MEMO, PURCHASE_ORDER and ESTIMATE copy to
             * their own type and every other source type copies to INVOICE, so the stored
             * destination is never null here.
             */
            fun create(sourceDocType: DocumentType, sourceDocumentId: String, destDocType: DocumentType? = null): Controller {
                val args = Bundle()

                val destinationDocType =
                        destDocType
                        ?: when (sourceDocType) {
                            DocumentType.CREDIT_MEMO -> DocumentType.CREDIT_MEMO
                            DocumentType.PURCHASE_ORDER -> DocumentType.PURCHASE_ORDER
                            DocumentType.ESTIMATE -> DocumentType.ESTIMATE
                            else -> DocumentType.INVOICE
                        }

                args.putSerializable(ARG_SOURCE_DOC_TYPE, sourceDocType)
                args.putString(ARG_SOURCE_DOC_ID, sourceDocumentId)
                args.putSerializable(ARG_DESTINATION_DOC_TYPE, destinationDocType)
                return Controller(args)
            }

        }
    }
}
