/*
 * Builds the client profile screen: a controller hosts a data-bound page with an activity tab and
 * a details tab, and a presenter merges client, document, feature, canvas, preference and settings
 * queries into one ViewState stream that it pushes to the view model's render consumer. User input
 * arrives as observables on the ViewModel interface. The presenter turns those clicks into
 * navigation events on the bus, into ACTION_VIEW intents for calls, texts, mail, web and maps,
 * into dialogs whose answers come back as observables, and into tracking actions. The chosen
 * document filter lives in a preference, and a filter passed in the controller arguments is
 * written there once before the first read. Every subscription made in bind goes into the
 * CompositeDisposable it receives, so their lifetime follows the caller's.
 */
package com.evmemex.client

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.birbit.android.jobqueue.JobManager
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler
import com.gojuno.koptional.toOptional
import com.google.android.material.tabs.TabLayout
import com.evmemex.AdapterViewModel
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.Locales
import com.evmemex.PageResultViewModel
import com.evmemex.RefreshViewModel
import com.evmemex.StartActivityViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemDocumentBinding
import com.evmemex.app.databinding.PageClientProfileBinding
import com.evmemex.bindString
import com.evmemex.canvas.CanvasDeepLinkHandler
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.ActionableClient
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentDao
import com.evmemex.datastore.model.DocumentFiltering
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.RecurringInvoiceDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.docType
import com.evmemex.datastore.model.highlightCanvasName
import com.evmemex.datastore.model.inDoneState
import com.evmemex.datastore.model.isInvoice
import com.evmemex.datastore.model.isQuicksaleAvailable
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.di.getDI
import com.evmemex.document.DocumentListPresenter
import com.evmemex.document.MarkAsPaidViewModel
import com.evmemex.document.MarkAsSentPresenter
import com.evmemex.document.MarkAsSentViewModel
import com.evmemex.document.PaymentReceipts
import com.evmemex.document.PaymentReceiptsViewModel
import com.evmemex.document.edit.EditDocument
import com.evmemex.growth.BlockupPage
import com.evmemex.growth.getDeepLinkFor
import com.evmemex.invoice2goplus.R
import com.evmemex.network.RxNetwork
import com.evmemex.network.bindOfflineMessage
import com.evmemex.network.filterNotConnected
import com.evmemex.page.enableToolbarBack
import com.evmemex.payments.PaymentTransactionPresenter
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.Bus
import com.evmemex.rx.bind
import com.evmemex.rx.switchWhileWaitingFirst
import com.evmemex.rx.takeLatestFrom
import com.evmemex.rx.takeSecond
import com.evmemex.rx.toPair
import com.evmemex.statement.StatementView
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.AutoPaginationIndicatorViewModel
import com.evmemex.uipattern.DeleteViewModel
import com.evmemex.uipattern.EntitiesToBeDeleted
import com.evmemex.uipattern.EntityToBeDeleted
import com.evmemex.uipattern.featureName
import com.evmemex.uipattern.SimpleDeletePresenter
import com.evmemex.uipattern.TabStateManagerDelegate
import com.evmemex.widget.DividerDecoration
import com.evmemex.widget.MarkDoneAndDeleteItemTouchHelperCallback
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.SimpleViewHolder
import com.evmemex.widget.daoGetItemId
import com.evmemex.widget.forEntityList
import com.evmemex.widget.setupTabs

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function8
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject

object ClientProfile {

    /**
     * Declaration order sets the tab order, because the controller builds its tab titles from
     * Tab.values(). Reordering the constants therefore reorders the tabs on screen.
     */
    enum class Tab(val stringRes: Int,
                   val trackingIdentifier: InputIdentifier.Tab) {
        ACTIVITY(R.string.client_profile_tab_activity, InputIdentifier.Tab.CLIENT_PROFILE_ACTIVITY),
        DETAILS(R.string.client_profile_tab_details, InputIdentifier.Tab.CLIENT_PROFILE_DETAILS)
    }

    /**
     * One immutable snapshot of everything the page renders, rebuilt whenever any of the eight
     * presenter streams emits. The visibility flags below are computed once, when the snapshot is
     * constructed.
     */
    data class ViewState(val client: Client,
                         val paymentTermsText:CharSequence?,
                         val selectedTab: Tab,
                         val activities: List<Document>,
                         val currentFilter: DocumentFiltering,
                         val featureAllowed: Boolean,
                         val highlightFeature:Boolean,
                         val summary: SummaryState,
                         val showShippingAddress: Boolean
    ) : ActionableClient {
        /**
         * Each flag treats null and "" alike, so a field holding an empty string hides its row
         * just as a missing one does.
         */
        val phoneIsNotNullOrEmpty: Boolean = !client.content.phone.isNullOrEmpty()
        val mobileIsNotNullOrEmpty: Boolean = !client.content.mobile.isNullOrEmpty()
        val emailIsNotNullOrEmpty: Boolean = !client.content.emailAddress.isNullOrEmpty()
        val billingAddressIsNotNullOrEmpty: Boolean = !client.content.billingAddress.isNullOrEmpty()
        val contactIsNotNullOrEmpty: Boolean = !client.content.contactName.isNullOrEmpty()
        val websiteIsNotNullOrEmpty: Boolean = !client.content.website.isNullOrEmpty()
        val taxNumberIsNotNullOrEmpty: Boolean = !client.content.taxNumber.isNullOrEmpty()
        val notesIsNotNullOrEmpty: Boolean = !client.content.notes.isNullOrEmpty()

        /**
         * This flag is private because it only feeds showEmptyState. Unlike the other groups, it
         * can be true from a setting alone (showShippingAddress) even when the client has no
         * address data.
         */
        private val showBasicInfo = emailIsNotNullOrEmpty || billingAddressIsNotNullOrEmpty || showShippingAddress
        val showContactDetailsTitle = contactIsNotNullOrEmpty || phoneIsNotNullOrEmpty || mobileIsNotNullOrEmpty ||
                websiteIsNotNullOrEmpty
        /**
         * Terms count as soon as they are non-null; they are not checked for emptiness like the
         * string fields.
         */
        val showOtherDetailsTitle = client.content.terms != null || taxNumberIsNotNullOrEmpty ||
                notesIsNotNullOrEmpty

        /**
         * The empty state appears only when all three groups are hidden. For example, a client
         * with only a mobile number sets showContactDetailsTitle and so suppresses it, while a
         * client with only an empty email string and shipping turned off in settings gets the
         * empty state.
         */
        val showEmptyState = !showBasicInfo &&
                !showContactDetailsTitle &&
                !showOtherDetailsTitle

        /**
         * These two overrides satisfy ActionableClient, and they reuse the same null-or-empty
         * checks as the row flags above.
         */
        override val hasPhoneOrMobile: Boolean =
                phoneIsNotNullOrEmpty || mobileIsNotNullOrEmpty

        override val hasEmail: Boolean = emailIsNotNullOrEmpty
    }

    /**
     * The defaults double as the loading placeholder. SummaryState(isLoading = true) reports zero
     * counts and balance but keeps hasDocument true, so the statement option stays enabled while
     * the real values are loading.
     */
    data class SummaryState(val unpaidCount: Long = 0,
                            val overdueCount: Long = 0,
                            val balanceAmount: Long = 0,
                            val hasDocument: Boolean = true,
                            val hasDocumentForCompanyCurrency: Boolean = true,
                            val isLoading: Boolean = false)

    /**
     * Inputs are exposed as observables and outputs as consumers. Dialog-style interactions are
     * functions that return an observable of the user's answer, so the presenter can chain them
     * with switchMap.
     */
    interface ViewModel : AdapterViewModel<Document, ListItemDocumentBinding>, ConfirmExitViewModel, ErrorViewModel,
        LoadingViewModel, PageResultViewModel<Any>, RefreshViewModel, com.evmemex.ViewModel, MarkAsPaidViewModel,
            PaymentReceiptsViewModel, AutoPaginationIndicatorViewModel, DeleteViewModel, MarkAsSentViewModel,
            StartActivityViewModel {

        /**
         * The presenter binds its shared ViewState stream to this consumer.
         */
        val render: Consumer<ViewState>

        val tabChanges: Observable<Tab>
        val filterClicks: Observable<Unit>
        /**
         * The dialog is opened with the current filter and emits the filter the user picks.
         */
        fun showFilterDialog(currentFilter: DocumentFiltering): Observable<DocumentFiltering>

        val addNumberClicks: Observable<Unit>
        val addEmailClicks: Observable<Unit>
        val editClicks: Observable<Unit>
        val phoneCallClicks: Observable<Unit>
        val mobileCallClicks: Observable<Unit>
        val phoneMessageClicks: Observable<Unit>
        val mobileMessageClicks: Observable<Unit>
        val quickCallClicks: Observable<Unit>
        val quickMessageClicks: Observable<Unit>
        val emailClicks: Observable<Unit>
        val websiteClicks: Observable<Unit>
        val billingAddressClicks: Observable<Unit>
        val shippingAddressClicks: Observable<Unit>

        val createStatementClicks: Observable<Unit>

        /**
         * This chooser is used only when both phone and mobile are non-empty, and it emits the
         * chosen number.
         */
        fun contactNumberChooser(titleResId: Int, numbers: List<String>): Observable<String>

        val fabClicks: Observable<Unit>
        /**
         * It emits the menu item id the user picked. The presenter compares that id against
         * R.id.create_statement, R.id.create_quick_sale and R.id.create_estimate, and treats any
         * other id as an invoice.
         */
        fun showCreateOptions(createStatementEnabled:Boolean, quicksaleEnabled:Boolean):Observable<Int>

        val deleteClicks: Observable<Unit>

        val featureHighlightClicks: Observable<Unit>
        val featureLockClicks: Observable<Unit>

        /**
         * Each emission carries the tapped document and its list position; the presenter sends the
         * position as tracking data.
         */
        val viewDoc: Observable<Pair<Document,Int>>
    }

    /**
     * Hosts the page and owns the tab bar and the document adapter. All data and actions come from
     * the Presenter created from the controller's arguments.
     */
    class Controller(bundle: Bundle?)
        : BaseDataBindingController<ViewModel, PageClientProfileBinding>(bundle), BlockupPage {

        override val toolbarTitle: String by bindString(R.string.toolbar_title_client_profile)

        override val menuResId = R.menu.generic_edit_delete

        /**
         * "clientId" must be present in the arguments, or the !! throws when the controller is
         * constructed; create() always sets it. "filter" may be absent or null.
         */
        override val presenter = Presenter(args.getString("clientId")!!,
                args.getSerializable("filter") as DocumentFiltering.FilterType?)
        override val layoutId = R.layout.page_client_profile

        /**
         * This delegate keeps the selected tab across view recreation. It needs setTabs to be
         * called before the view state is saved or restored.
         */
        private val tabStateManager =  TabStateManagerDelegate()

        /**
         * Rows are keyed by daoGetItemId, which gives the list stable item ids.
         */
        internal val adapter = RxDataAdapter<Document, ListItemDocumentBinding>(layoutId = R.layout.list_item_document,
                onGetItemId = daoGetItemId)

        /**
         * Declares that the page depends on write access to the client listing feature.
         */
        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> = mapOf(
                Feature.Name.CLIENT_LISTING to Feature.Toggle.WRITE)

        override fun viewModel(): ViewModel = ControllerViewModel(this)

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        /**
         * Runs after the view is inflated, so dataBinding.list and dataBinding.tabs exist at this
         * point. activity!! assumes the controller is attached to an activity here.
         */
        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            // The first predicate accepts every row. The drawable and the four feature names
            // configure the mark-paid action, and each row's feature comes from its document type
            // through featureName.
            adapter.attach(
                    controller = this,
                    recyclerView = dataBinding.list,
                    touchHelperCallback = MarkDoneAndDeleteItemTouchHelperCallback(
                            { _, _ -> true },
                            // Only an invoice that is not done can be marked paid.
                            { _, holder -> ((holder as SimpleViewHolder<*, *>).item as Document).let { it.isInvoice && !it.inDoneState } },
                            R.drawable.ic_markaspaid,
                            { _, holder -> ((holder as SimpleViewHolder<*, *>).item as Document).docType.featureName },
                            Feature.Name.INVOICES, Feature.Name.ESTIMATE,
                                    Feature.Name.PURCHASE_ORDER, Feature.Name.CREDIT_MEMO),
                    itemDecorations = *arrayOf(DividerDecoration.forEntityList(activity!!)))

            // The TabLayout is handed to the state delegate before the tabs are populated, so
            // onSaveViewState and onRestoreViewState can act on it later.
            setTabs(dataBinding.tabs)
            dataBinding.tabs.setupTabs(
                    titles = Tab.values().map { StringInfo(it.stringRes) })
            // The company currency goes straight into the binding; the summary figures computed by
            // the presenter are for this same currency.
            dataBinding.currency = Locales.companyCurrency
        }

        /**
         * The tab selection is saved after the base class has written its own state into the same
         * bundle.
         */
        override fun onSaveViewState(view: View, outState: Bundle) {
            super.onSaveViewState(view, outState)
            saveTabViewState(view, outState)
        }

        override fun onRestoreViewState(view: View, savedViewState: Bundle) {
            super.onRestoreViewState(view, savedViewState)
            restoreTabViewState(view, savedViewState)
        }

        fun restoreTabViewState(view: View, savedViewState: Bundle) {
            tabStateManager.restoreTabViewState(view, savedViewState)
        }

        fun saveTabViewState(view: View, outState: Bundle) {
            tabStateManager.saveTabViewState(view, outState)
        }

        fun setTabs(layout: TabLayout) {
            tabStateManager.tabs = layout
        }

        companion object {
            /**
             * This builds the argument bundle that the presenter property reads back. A null
             * filter is stored as a null serializable, which arrives in the presenter as null.
             */
            fun create(clientId: String, filter: DocumentFiltering.FilterType? = null): Controller = Controller(Bundle().apply {
                putString("clientId", clientId)
                putSerializable("filter", filter)
            })
        }
    }

    /**
     * filterType is a var because bind consumes it once: after being written to the preference it
     * is reset to null.
     */
    class Presenter(private val clientId: String, private var filterType: DocumentFiltering.FilterType? = null)
        : com.evmemex.Presenter<ViewModel>, TrackingPresenter<TrackingObject.Client> by SimpleTrackingPresenter(ScreenName.CLIENT_PROFILE) {

        /**
         * These DAOs and services are resolved by lazy injection, so each one is looked up on
         * first use rather than when the presenter is constructed.
         */
        private val clientDao: ClientDao by LazyInjector.instance()
        private val documentDao: DocumentDao by LazyInjector.instance()
        private val featureDao: FeatureDao by LazyInjector.instance()
        private val recurringInvoiceDao: RecurringInvoiceDao by LazyInjector.instance()
        internal val preferenceDao: PreferenceDao by LazyInjector.instance()
        private val canvasDao: CanvasDao by LazyInjector.instance()
        private val network: RxNetwork by LazyInjector.instance()
        private val jobManager: JobManager by LazyInjector.instance()
        private val settingsDao: SettingsDao by LazyInjector.instance()

        /**
         * Shares the presenter's own featureDao with the other collaborators, which come straight
         * from the DI container.
         */
        private val paymentTransactionPresenter = PaymentTransactionPresenter(
                invoiceDao = getDI().instance(),
                settingsDao = getDI().instance(),
                featureDao = featureDao,
                apiManager = getDI().instance())

        private val deletePresenter = SimpleDeletePresenter()

        /**
         * A second tracker for document-level events on the same screen. It tracks the tapped or
         * paid document rather than the client.
         */
        private val documentTrackingPresenter: TrackingPresenter<Document> = SimpleTrackingPresenter(screenName, false)
        /**
         * The list presenter is given null as its documentType. Its mark-as-paid hook records the
         * document and a MARK_AS_PAID button tap with the document tracker.
         */
        private val documentListPresenter = DocumentListPresenter(
                documentType = null,
                jobManager = jobManager,
                featureDao = featureDao,
                recurringInvoiceDao = recurringInvoiceDao,
                paymentTransactionPresenter = paymentTransactionPresenter,
                markAsSentPresenter = MarkAsSentPresenter(),
                trackingPresenter = this,
                trackOnMarkAsPaid = {
                    documentTrackingPresenter.provideTrackable(it)
                    documentTrackingPresenter.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.MARK_AS_PAID))
                }
        )

        /**
         * Wires every stream for one view model. Nothing is rendered until each of the eight
         * sources feeding combineLatest has emitted at least once.
         */
        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // Each client emission refreshes the trackable, so later tracking actions carry the
            // current local and server ids.
            val clientStream = clientDao.get(clientId).async().takeResults()
                    .doOnNext { provideTrackable(TrackingObject.Client(it._id, it.serverId)) }
            // Every tab change is tracked with that tab's identifier before it reaches the view
            // state.
            val selectedTabObservable = viewModel.tabChanges
                    .onNextTrack(trackingActionGenerator = { TrackingAction.Tapped(it.trackingIdentifier.trackingValue) })

            // share() lets the activities query and the view state use one feature-permission
            // subscription instead of two.
            val showFeatureObservable = featureDao
                    .isFeatureAllowed(Feature.Name.CLIENT_ACTIVITY, Feature.Toggle.WRITE, false)
                    .async()
                    .takeResults()
                    .share()

            // Reports whether the highlight canvas for client activity exists; it drives the
            // highlightFeature flag.
            val highlightFeatureObservable = canvasDao
                    .hasName(Feature.Name.CLIENT_ACTIVITY.highlightCanvasName)
                    .async()
                    .takeResults()

            // A filter given by a deep link is stored once, as if picked.
            filterType?.let {
                // The reset to null means a later bind on the same presenter does not write the
                // deep-link filter again over one the user has since picked.
                preferenceDao.put(I2GPreference.CLIENT_PROFILE_DOCUMENT_FILTER, DocumentFiltering(it)).asyncSubscribe()
                filterType = null
            }
            // The stored filter seeds the filter dialog flow; picked filters are written back
            val currentFilterObservable = preferenceDao
                    .get(I2GPreference.CLIENT_PROFILE_DOCUMENT_FILTER)
                    .async()
                    .takeResults()
                    .switchMap { initialFilter ->
                        val filteringSubs = CompositeDisposable()
                        // Each emission of the stored filter starts a fresh dialog flow seeded
                        // with it, and that flow owns its own CompositeDisposable. If the
                        // preference emits again, switchMap disposes the previous flow, and
                        // doFinally then disposes its subscriptions. startWith makes the stored
                        // filter the first value downstream, before any dialog answer.
                        processFiltering(viewModel, filteringSubs, initialFilter)
                                .doOnNext { newFilter ->
                                    preferenceDao.put(I2GPreference.CLIENT_PROFILE_DOCUMENT_FILTER, newFilter)
                                            .asyncSubscribe()
                                }
                                .startWith(initialFilter)
                                .doFinally { filteringSubs.dispose() }
                    }
                    .share()

            // Re-queries the client's documents whenever the filter or the permission changes, and
            // switchMap drops the previous query. Without the feature the list is empty and no
            // document query runs. share() matters because this stream feeds both the summary and
            // the view state.
            val activitiesObservable: Observable<List<Document>> = Observable
                    .combineLatest(currentFilterObservable, showFeatureObservable, toPair())
                    .switchMap {(filterType, showFeature) ->
                        if (showFeature) {
                            // While the query has not emitted, an empty list is given to
                            // switchWhileWaitingFirst as the value to show.
                            documentDao.allByClient(clientId, filterType)
                                    .async().takeResults()
                                    .switchWhileWaitingFirst(Observable.just(emptyList()))
                        } else {
                            Observable.just(emptyList())
                        }
                    }
                    .share()

            // Every new activity list triggers five fresh queries, and zip waits for one result
            // from each before building the summary. All five use fixed filters, so the summary
            // does not depend on the user's chosen filter. For example, 3 unpaid, 1 overdue and a
            // balance of 12500 give SummaryState(3, 1, 12500, true, true) with isLoading false.
            val summaryStateObservable = activitiesObservable.switchMap {
                Observables.zip(
                        documentDao.hasDocumentByClient(clientId, DocumentFiltering(DocumentFiltering.FilterType.ALL_DOCUMENTS)).async().takeResults(),
                        documentDao.hasDocumentByClient(clientId, DocumentFiltering(DocumentFiltering.FilterType.ALL_DOCUMENTS), Locales.companyCurrency).async().takeResults(),
                        documentDao.countByClient(clientId, DocumentFiltering(DocumentFiltering.FilterType.UNPAID)).async().takeResults(),
                        documentDao.countByClient(clientId, DocumentFiltering(DocumentFiltering.FilterType.OVERDUE)).async().takeResults(),
                        documentDao.sumBalanceByClient(clientId, DocumentFiltering(DocumentFiltering.FilterType.INVOICES), Locales.companyCurrency).async().takeResults())
                { hasDocument, hasDocumentForCompanyCurrency, unpaidCount, overdueCount, balanceAmount ->
                    SummaryState(unpaidCount, overdueCount, balanceAmount, hasDocument, hasDocumentForCompanyCurrency)
                }
                        .switchWhileWaitingFirst(Observable.just(SummaryState(isLoading = true)))
            }

            // take(1) reads the settings once per bind, so a later change to the shipping
            // preference is not reflected until the next bind. combineLatest still keeps that
            // single value.
            val showShippingAddressObservable = settingsDao.getSettings().async().takeResults()
                    .take(1)
                    .map { it.content.documentPresetSettings.showShipping }

            // share() lets the render binding and the exit, delete, details and FAB handlers read
            // the same combined state without duplicating the eight upstream subscriptions.
            val viewStateStream = Observable.combineLatest(
                    clientStream,
                    selectedTabObservable,
                    showFeatureObservable,
                    highlightFeatureObservable,
                    currentFilterObservable,
                    activitiesObservable,
                    summaryStateObservable,
                    showShippingAddressObservable,
                    Function8<Client, Tab, Boolean, Boolean, DocumentFiltering, List<Document>, SummaryState, Boolean, ViewState>
                    { client, tab, featureAllowed, highlightFeature, filter, activities, summary, showShippingAddress ->
                        ViewState(client, client.content.terms?.toString(), tab, activities, filter, featureAllowed,
                                highlightFeature, summary, showShippingAddress)
                    })
                    .share()
            subs += viewStateStream.bind(viewModel.render)

            // Tracking happens before navigation, so the document is registered as the trackable
            // before its tap is recorded.
            subs += viewModel.viewDoc.subscribe { (doc: Document, position: Int) ->
                documentTrackingPresenter.provideTrackable(doc)
                documentTrackingPresenter.trackAction(TrackingAction.Tapped(),
                        extraDataMapping = { this["position"] = position })
                Bus.Navigation.send(Bus.Navigation.Event.GoTo(EditDocument.Controller.create(
                        invId = doc._id,
                        docType = doc.docType)))
            }

            subs += network.bindOfflineMessage(StringInfo(R.string.client_profile_offline_message))

            // On exit, the latest view state is passed to clientDao.mutate inside a
            // ClientStateUpdate without waiting for the write. The exit is tracked with the
            // current connection, and then continueExiting is signalled. takeLatestFrom needs at
            // least one view state, so an exit before the first render does not pass through here.
            subs += viewModel.pageExitEvents
                    .takeLatestFrom(viewStateStream)
                    .map { viewState ->
                        clientDao.mutate(clientId, ClientStateUpdate(viewState)).asyncSubscribe()
                        Unit
                    }
                    .onNextTrackWithNetworkInfo(network.currentConnection(),
                            { TrackingAction.Tapped() })
                    .bind(viewModel.continueExiting)
            // Delete acts on the client from the latest view state as a single entity, and the
            // delete presenter's result is bound to continueExiting.
            subs += deletePresenter.handleDeleteTrigger(viewModel.deleteClicks
                    .takeLatestFrom(viewStateStream)
                    .map { EntitiesToBeDeleted(false, EntityToBeDeleted(it.client)) },
                    viewModel, this).bind(viewModel.continueExiting)
            // The remaining bindings all return disposables that are added to the same container,
            // so they end together with the rest.
            subs += documentListPresenter.bind(viewModel)
            subs += bindDetailsAction(viewModel, viewStateStream)
            subs += bindFabAction(viewModel, viewStateStream)
            subs += bindFeatures(viewModel)
        }

        /**
         * Collects the detail-tab actions into one CompositeDisposable. Edits become navigation
         * events, and contact actions become optional URIs; empty optionals are dropped before an
         * intent is built.
         */
        private fun bindDetailsAction(model: ViewModel,
                                      viewState: Observable<ViewState>): Disposable {
            val subscriptions = CompositeDisposable()

            // Picks the field the editor should focus. If a phone number already exists, the new
            // number goes into mobile. For example, phone "555" leads to MOBILE, while phone null
            // or "" leads to PHONE.
            val addNumberStream = model.addNumberClicks
                    .withLatestFrom(viewState, takeSecond())
                    .map {
                        if (it.phoneIsNotNullOrEmpty) EditClient.Controller.FocusField.MOBILE
                        else EditClient.Controller.FocusField.PHONE
                    }

            // Edit, add-number and add-email all open the same editor and differ only in the focus
            // field. They are merged so one tracking call covers all three.
            val editAddNumberAndAddEmailStream = Observable.merge(
                    model.editClicks.map { EditClient.Controller.FocusField.NONE },
                    addNumberStream,
                    model.addEmailClicks.map { EditClient.Controller.FocusField.EMAIL })
                    .onNextTrackWithNetworkInfo(network.currentConnection(), { TrackingAction.Tapped() })

            subscriptions += editAddNumberAndAddEmailStream
                    .subscribe { navigationTarget ->
                        Bus.Navigation.send(
                                Bus.Navigation.Event.GoTo(
                                        EditClient.Controller.create(
                                                clientId = clientId,
                                                focusField = navigationTarget)))
                    }

            // With both phone and mobile set, the user picks which number to use
            val quickCallStream = model.quickCallClicks
                    .withLatestFrom(viewState, takeSecond())
                    .switchMap { state ->
                        val numbers = listOfNotNull(state.client.content.phone, state.client.content.mobile)
                                .filter { it.isNotEmpty() }
                        // For example, phone "555" with mobile "" filters down to ["555"] and goes
                        // straight to tel:555. With both empty, the optional is empty and is
                        // dropped before an intent is made.
                        if (numbers.size > 1) {
                            // switchMap discards a pending chooser if the quick-call button is
                            // tapped again.
                            model.contactNumberChooser(R.string.client_profile_choose_number, numbers)
                                    .map { Uri.parse("tel:$it").toOptional() }
                        } else {
                            Observable.just(numbers.firstOrNull()?.let { Uri.parse("tel:$it") }.toOptional())
                        }
                    }

            // This mirrors quick call with the smsto: scheme, including the same chooser when both
            // numbers are present.
            val quickMessageStream = model.quickMessageClicks
                    .withLatestFrom(viewState, takeSecond())
                    .switchMap { state ->
                        val numbers = listOfNotNull(state.client.content.phone, state.client.content.mobile)
                                .filter { it.isNotEmpty() }
                        if (numbers.size > 1) {
                            model.contactNumberChooser(R.string.client_profile_choose_number, numbers)
                                    .map { Uri.parse("smsto:$it").toOptional() }
                        } else {
                            Observable.just(numbers.firstOrNull()?.let { Uri.parse("smsto:$it") }.toOptional())
                        }
                    }

            // The single-number actions map the field directly. A null field gives an empty
            // optional, which the final filter discards.
            val phoneCallStream = model.phoneCallClicks
                    .withLatestFrom(viewState, takeSecond())
                    .map { it.client.content.phone?.let { phone -> Uri.parse("tel:$phone") }.toOptional() }

            val phoneMessageStream = model.phoneMessageClicks
                    .withLatestFrom(viewState, takeSecond())
                    .map { it.client.content.phone?.let { phone -> Uri.parse("smsto:$phone") }.toOptional() }

            val mobileCallStream = model.mobileCallClicks
                    .withLatestFrom(viewState, takeSecond())
                    .map { it.client.content.mobile?.let { mobile -> Uri.parse("tel:$mobile") }.toOptional() }

            val mobileMessageStream = model.mobileMessageClicks
                    .withLatestFrom(viewState, takeSecond())
                    .map { it.client.content.mobile?.let { mobile -> Uri.parse("smsto:$mobile") }.toOptional() }

            val emailStream = model.emailClicks
                    .withLatestFrom(viewState, takeSecond())
                    .map { it.client.content.emailAddress?.let { email -> Uri.parse("mailto:$email") }.toOptional() }
                    .onNextTrackWithNetworkInfo(network.currentConnection(), { TrackingAction.Tapped() })

            // The website is parsed exactly as stored, with no scheme added.
            val websiteStream = model.websiteClicks
                    .withLatestFrom(viewState, takeSecond())
                    .map { it.client.content.website?.let { website -> Uri.parse(website) }.toOptional() }
                    .onNextTrackWithNetworkInfo(network.currentConnection(), { TrackingAction.Tapped() })

            // The address is URL-encoded into a map query at 0,0. For example, "1 Main St" becomes
            // geo:0,0?q=1%20Main%20St.
            val billingAddressStream = model.billingAddressClicks
                    .withLatestFrom(viewState, takeSecond())
                    .map {
                        it.client.content.billingAddress
                                ?.let { address -> Uri.parse("geo:0,0?q=" + Uri.encode(address)) }
                                .toOptional()
                    }

            val shippingAddressStream = model.shippingAddressClicks
                    .withLatestFrom(viewState, takeSecond())
                    .map {
                        it.client.content.shippingAddress
                                ?.let { address -> Uri.parse("geo:0,0?q=" + Uri.encode(address)) }
                                .toOptional()
                    }

            // Addresses, calls and messages are each merged before tracking, so every tap is
            // tracked once with the connection state.
            val addressStream = Observable.merge(
                    billingAddressStream,
                    shippingAddressStream)
                    .onNextTrackWithNetworkInfo(network.currentConnection(), { TrackingAction.Tapped() })

            val callStream = Observable.merge(
                    quickCallStream,
                    phoneCallStream,
                    mobileCallStream)
                    .onNextTrackWithNetworkInfo(network.currentConnection(), { TrackingAction.Tapped() })

            val smsStream = Observable.merge(
                    quickMessageStream,
                    phoneMessageStream,
                    mobileMessageStream)
                    .onNextTrackWithNetworkInfo(network.currentConnection(), { TrackingAction.Tapped() })

            // All contact actions converge here. Empty optionals are filtered out, and each
            // remaining URI becomes an ACTION_VIEW intent handed to startActivity.
            subscriptions += Observable.merge(listOf(
                    callStream, smsStream, emailStream, websiteStream, addressStream))
                    .filter { it.toNullable() != null }
                    .map { Intent(Intent.ACTION_VIEW, it.toNullable()) }
                    .bind(model.startActivity)

            return subscriptions
        }

        /**
         * Handles the create button and the statement shortcut. Statements open the statement
         * view, estimates and invoices open the document editor, and quick sale is tracked.
         */
        private fun bindFabAction(model: ViewModel,
                                  viewState: Observable<ViewState>): Disposable {
            val subscriptions = CompositeDisposable()

            // For each tap, the quick-sale check reads one value, then pairs it with the latest
            // view state to open the create menu. The statement option is enabled only when the
            // summary reports that the client has any document. share() ensures the dialog opens
            // once even though three filters subscribe below.
            val fabStream = model.fabClicks
                    .switchMap { featureDao.isQuicksaleAvailable(settingsDao).take(1) }
                    .withLatestFrom(viewState, toPair())
                    .switchMap { (quicksaleAvailable, state) ->
                        model.showCreateOptions(state.summary.hasDocument, quicksaleAvailable)
                    }
                    .share()

            // A statement can be requested from the create menu or from a separate button, and
            // both paths share one tracking and navigation path.
            val createStatementStream = Observable.merge<Any>(
                    fabStream.filter { it == R.id.create_statement },
                    model.createStatementClicks)
                    .onNextTrackWithNetworkInfo(network.currentConnection(), { TrackingAction.Tapped() })

            subscriptions += createStatementStream.subscribe {
                // The statement view is pushed and popped with a vertical change handler, unlike
                // the other navigations here.
                Bus.Navigation.send(Bus.Navigation.Event.GoTo(StatementView.Controller.create(clientId),
                        pushChangeHandler = VerticalChangeHandler(), popChangeHandler = VerticalChangeHandler()))
            }

            subscriptions += fabStream.filter { it == R.id.create_quick_sale }
                    .onNextTrackWithNetworkInfo(network.currentConnection(), { TrackingAction.Tapped() })
                    .subscribe()

            // Every id other than statement or quick sale defaults to an invoice unless it is
            // R.id.create_estimate. The button identifier in the pair is used only for tracking.
            subscriptions += fabStream.filter { it != R.id.create_statement && it != R.id.create_quick_sale }
                    .map { id ->
                        when (id) {
                            R.id.create_estimate -> DocumentType.ESTIMATE to InputIdentifier.Button.CREATE_ESTIMATE
                            else -> DocumentType.INVOICE to InputIdentifier.Button.CREATE_INVOICE
                        }
                    }
                    .onNextTrackWithNetworkInfo(network.currentConnection(),
                            { (_, button) -> TrackingAction.ButtonTapped(button) })
                    .subscribe { (type) ->
                        Bus.Navigation.send(Bus.Navigation.Event.GoTo(
                                controller = EditDocument.Controller.create(
                                        invId = null,
                                        docType = type,
                                        clientId = clientId)))
                    }

            subscriptions += model.connectResults()

            return subscriptions
        }

        /**
         * Keeps the last chosen filter in a BehaviorSubject so the next dialog opens with it. The
         * caller owns subs and disposes them.
         */
        internal fun processFiltering(model: ViewModel,
                                      subs: CompositeDisposable,
                                      initialFiltering: DocumentFiltering): Observable<DocumentFiltering> {
            val currentFilterSubject = BehaviorSubject.createDefault(initialFiltering)

            // Because the subject is created with a default value, withLatestFrom has a value from
            // the first click on.
            val newFilterStream = model.filterClicks
                    .withLatestFrom(currentFilterSubject, takeSecond())
                    .switchMap { model.showFilterDialog(it) }
                    .share()

            val notConnectedStream = newFilterStream
                    .filterNotConnected(network)
            subs += notConnectedStream.subscribe { Unit }

            // The tracking payload records the chosen filter's type under the key "filter".
            val trackingStream = newFilterStream
                    .onNextTrackWithNetworkInfo(network.currentConnection(),
                            { TrackingAction.Tapped() },
                            extraDataMapping = { filter -> { data: MutableMap<String, Any> -> data["filter"] = filter.filterType } })
            subs += trackingStream.subscribe()

            // The subject is updated only through this returned chain, so it stays at the initial
            // filter unless the caller subscribes. Because newFilterStream is shared, that caller
            // and the two internal subscribers all see the same dialog answer.
            return newFilterStream
                    .doOnNext { currentFilterSubject.onNext(it) }
        }

        /**
         * Wires the two client-activity feature prompts. Highlight clicks run the highlight
         * canvas's deep link, and lock clicks look up the feature's deep link and execute each one
         * emitted.
         */
        private fun bindFeatures(model: ViewModel): Disposable {
            val subscriptions = CompositeDisposable()

            subscriptions += model.featureHighlightClicks
                    .subscribe { CanvasDeepLinkHandler.deepLinkForCanvas(Feature.Name.CLIENT_ACTIVITY.highlightCanvasName).executeAction() }
            // switchMap drops a pending lookup when the lock is tapped again.
            subscriptions += model.featureLockClicks
                    .switchMap { canvasDao.getDeepLinkFor(Feature.Name.CLIENT_ACTIVITY) }
                    .subscribe { deepLink -> deepLink.executeAction() }

            return subscriptions
        }
    }
}
