/*
 * Shows a preview of one stored document (invoice, estimate, credit memo or purchase order) with a
 * status label, an online indicator and a button that opens the matching document list. The
 * Controller stores the type and id in its Bundle, builds the Presenter from them, and gives it a
 * ViewModel whose consumers write into the data binding. The Presenter combines the document, the
 * settings and four feature flags into one Triple for render. It also tracks the document,
 * forwards connectivity changes and handles the show-all tap. The document source is published, so
 * it emits only once bind has attached every subscriber and called connect.
 */
package com.evmemex.document

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.app.databinding.PageViewZombieSubpageBinding
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.allowed
import com.evmemex.datastore.model.daoClass
import com.evmemex.datastore.model.getLabelInfoForZombie
import com.evmemex.datastore.model.mapToIndexedByName
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.network.RxNetwork
import com.evmemex.renderable.DocumentRenderablePresenter
import com.evmemex.renderable.RenderablePresenter
import com.evmemex.renderable.RenderableViewModel
import com.evmemex.renderable.SimpleRenderableViewModel
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

object ZombieViewDocumentSubPage {

    /**
     * Each flag is true only when its feature exists in the query result and allows the WRITE
     * toggle; bind fills all four.
     */
    data class InvoiceFeatures(
            val cardsEnabled: Boolean,
            val paypalEcEnabled: Boolean,
            val emailTrackingEnabled: Boolean,
            val paymentRemindersEnabled: Boolean
    )

    interface ViewModel :
            ErrorViewModel,
            LoadingViewModel,
            PageResultViewModel<Any>,
            com.evmemex.ViewModel,
            RenderableViewModel {

        /**
         * Fed by the Presenter. The third part's emailTrackingEnabled decides which label text,
         * color and background the document gets.
         */
        val render: Consumer<Triple<Document, CompanySettings, InvoiceFeatures>>
        /**
         * Emits once per tap on the show-all view. The Presenter turns each tap into navigation to
         * a document list.
         */
        val showAll: Observable<Unit>
        /**
         * Receives each connectivity value the Presenter forwards and stores it in the binding's
         * online flag.
         */
        val toggleOnline: Consumer<Boolean>
    }

    class Controller(bundle: Bundle)
        : BaseDataBindingController<ViewModel, PageViewZombieSubpageBinding>(bundle) {

        companion object {

            /**
             * The bundle keys written here must match the ones the presenter property reads back
             * from args.
             */
            fun create(documentType: DocumentType, invoiceId: String): Controller {
                val bundle = Bundle()
                bundle.putString("ARG_INVOICE_ID", invoiceId)
                bundle.putSerializable("docType", documentType)
                return Controller(bundle)
            }
        }

        override val layoutId = R.layout.page_view_zombie_subpage
        /**
         * Built from args when the controller is constructed. The !! throws if the invoice id is
         * missing, and the cast throws if docType is missing.
         */
        override val presenter =
                Presenter(
                        args.getSerializable("docType") as DocumentType,
                        args.getString("ARG_INVOICE_ID")!!)

        override fun viewModel(): ViewModel {
            // The !! throws if no activity is attached, so this may only run while the controller
            // has one.
            val context: Context = activity!!
            return object : ViewModel {

                private val loadingViewModel = SimpleLoadingViewModel(context)
                private val pageResultViewModel = SimplePageResultViewModel<Any>()
                private val errorViewModel: ErrorViewModel = SimpleErrorViewModel.INSTANCE
                /**
                 * Backs the email, open-in and print members delegated at the end of this object.
                 */
                private val renderableViewModel = SimpleRenderableViewModel(this@Controller)
                private val bindingNotification = this@Controller.bindingNotification.asObservable()

                override val showAll = dataBinding.zombieShowAll.clicks()

                override val render: Consumer<Triple<Document, CompanySettings, InvoiceFeatures>>

                override val toggleOnline: Consumer<Boolean>

                init {
                    // Sets the document and company settings on the binding first, then derives
                    // the status label from the document and the email tracking flag.
                    render = RxUi
                            .ui {
                                dataBinding.invoice = it.first
                                dataBinding.companySettings = it.second

                                val labelTextColor: Int?
                                val labelBgDrawable: Drawable?
                                val labelText: CharSequence

                                // The three parts are the label text, an optional text color and
                                // an optional background. A null background stays null instead of
                                // becoming a Drawable.
                                it.first.getLabelInfoForZombie(it.third.emailTrackingEnabled).let {
                                    labelText = it.component1()
                                    labelTextColor = it.component2()
                                    labelBgDrawable = it.component3()?.toDrawable()
                                }

                                dataBinding.labelText = labelText
                                dataBinding.labelTextColor = labelTextColor
                                dataBinding.labelBgDrawable = labelBgDrawable
                            }

                    toggleOnline = RxUi.ui { dataBinding.setIsOnline(it) }

                }

                /**
                 * From here down, the members only forward to the simple view models created
                 * above.
                 */
                override val pageResults get() = pageResultViewModel.pageResults
                override fun connectResults(): Disposable = pageResultViewModel.connectResults()

                override val errorUi get() = errorViewModel.errorUi
                override val offlineErrorUi get() = errorViewModel.offlineErrorUi
                override fun showLoading(message: CharSequence) = loadingViewModel.showLoading(message)
                override fun hideLoading() = loadingViewModel.hideLoading()

                override fun defaultEmailApp(intent: Intent) = renderableViewModel.defaultEmailApp(intent)
                override val emailFromIntent get() = renderableViewModel.emailFromIntent
                override val openInFromFile get() = renderableViewModel.openInFromFile
                override val printFile get() = renderableViewModel.printFile

            }

        }

    }

    /**
     * Delegates document actions to DocumentRenderablePresenter and tracking to
     * SimpleTrackingPresenter. The screen name comes from an exhaustive when over the four
     * document types.
     */
    class Presenter(
            private val documentType: DocumentType,
            private val documentId: String)
        : com.evmemex.Presenter<ViewModel>,
            RenderablePresenter<ViewModel, Unit, Unit> by DocumentRenderablePresenter(documentType, documentId),
            TrackingPresenter<Document> by SimpleTrackingPresenter(
                when (documentType) {
                    DocumentType.INVOICE -> ScreenName.ZOMBIE_INVOICE_PREVIEW
                    DocumentType.ESTIMATE -> ScreenName.ZOMBIE_ESTIMATE_PREVIEW
                    DocumentType.CREDIT_MEMO -> ScreenName.ZOMBIE_CREDIT_MEMO_PREVIEW
                    DocumentType.PURCHASE_ORDER -> ScreenName.ZOMBIE_PURCHASE_ORDER_PREVIEW
                }, false) {

        // The DAO class depends on documentType, and it is resolved lazily on first use inside
        // bind.
        private val documentDao: GenericDocumentDao<Document, *> by LazyInjector.instanceFromType(documentType.daoClass)
        private val settingsDao: SettingsDao by LazyInjector.instance()
        private val featureDao: FeatureDao by LazyInjector.instance()
        private val rxNetwork: RxNetwork by LazyInjector.instance()

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            val settingsSource = settingsDao.getSettings().async().takeResults()
            // publish lets the tracking subscription and combineLatest share one query. Nothing is
            // emitted until connect() is called at the end of bind.
            val documentSource = documentDao.get(documentId).async().takeResults().publish()
            val featuresSource =
                    featureDao.allByFeatureNames(
                            listOf(
                                    Feature.Name.CARD_PAYMENTS,
                                    Feature.Name.PAYPAL_EC,
                                    Feature.Name.EMAIL_TRACKING,
                                    Feature.Name.PAYMENT_REMINDERS))
                            .async()
                            .takeResults()

            // Every document emission is handed to provideTrackable, so tracking follows later
            // updates of the same document.
            subs += documentSource.subscribe(this::provideTrackable)

            // A feature missing from the result counts as disabled
            val data = Observables.combineLatest(
                            documentSource,
                            settingsSource,
                            featuresSource) { document, settings, features ->
                        val featuresByName = features.mapToIndexedByName()
                        // combineLatest waits until all three sources have emitted and then
                        // re-emits on any change. For example, if only EMAIL_TRACKING allows
                        // WRITE, the result is InvoiceFeatures(false, false, true, false).
                        Triple(document, settings.content, InvoiceFeatures(
                                featuresByName[Feature.Name.CARD_PAYMENTS]?.allowed(Feature.Toggle.WRITE) ?: false,
                                featuresByName[Feature.Name.PAYPAL_EC]?.allowed(Feature.Toggle.WRITE) ?: false,
                                featuresByName[Feature.Name.EMAIL_TRACKING]?.allowed(Feature.Toggle.WRITE) ?: false,
                                featuresByName[Feature.Name.PAYMENT_REMINDERS]?.allowed(Feature.Toggle.WRITE) ?: false))
                    }

            // Each tap reads the document once (take(1)), and switchMap drops a lookup still
            // pending when a newer tap arrives. A tracking event is recorded for each result
            // before navigation.
            subs += viewModel.showAll
                    .switchMap { documentDao.get(documentId).async().takeResults().take(1) }
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.SEARCH))
                    .subscribe {
                            Bus.Navigation.send(
                                    Bus.Navigation.Event.GoTo(
                                            when (documentType) {
                                                // The document number becomes the list's initial
                                                // query. If the content is null, the query is null.
                                                DocumentType.INVOICE -> DocumentList.Controller.createForInvoices(initialQuery = it?.content?.docNumber)
                                                DocumentType.ESTIMATE -> DocumentList.Controller.createForEstimates(initialQuery = it?.content?.docNumber)
                                                DocumentType.CREDIT_MEMO -> DocumentList.Controller.createForCreditMemos(it?.content?.docNumber)
                                                DocumentType.PURCHASE_ORDER -> DocumentList.Controller.createForPurchaseOrders(it?.content?.docNumber)
                                            }))
                    }

            // The Triple's settings part is narrowed from the settings content to its
            // companySettings, the type that render expects.
            subs += data
                    .map { (invoice, settings, features) ->
                        Triple(invoice, settings.companySettings, features)
                    }
                    .bind(viewModel.render)

            // Each connectivity change is pushed to the view model so the online state in the
            // binding stays current.
            subs += rxNetwork
                    .connectedChanges()
                    .bind(viewModel.toggleOnline)

            // Connecting last ensures the tracking and combineLatest subscriptions above both
            // receive the first document.
            subs += documentSource.connect()

            // Starts delivering page results through the page result view model, and the returned
            // Disposable is kept with the other subscriptions.
            subs += viewModel.connectResults()
        }

    }
}
