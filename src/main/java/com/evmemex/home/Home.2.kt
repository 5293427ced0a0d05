/*
 * Builds the home screen by wiring the view's input streams to data-store queries, background
 * jobs, tracking calls and navigation. Data-store and presenter streams become HomeEvent values.
 * mapEventsToViewState merges them and folds them through reduceState into one HomeViewState,
 * which is pushed to the view's render consumer. User input on the other side turns into
 * navigation bus events, deep-link actions, tracking calls and queued jobs. The presenter keeps
 * shared state across binds in viewStateCache, presentedActionCards and two tracking
 * CompositeDisposables. Inside bind, each published stream must be connected only after all of its
 * subscribers are attached.
 */
package com.evmemex.home

import android.view.Gravity
import androidx.annotation.VisibleForTesting
import com.birbit.android.jobqueue.JobManager
import com.evmemex.I2GEnvironment
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.bindViewHolders
import com.evmemex.client.EditClient
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.filterValid
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.takeSingleResult
import com.evmemex.datastore.model.ActionCard
import com.evmemex.datastore.model.ActionCardDao
import com.evmemex.datastore.model.BannerDao
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentSorting
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.NotificationDao
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.TaskItemDao
import com.evmemex.datastore.model.TaskList
import com.evmemex.datastore.model.TaskListDao
import com.evmemex.datastore.model.createListSummariesJob
import com.evmemex.datastore.model.getFeatureSetStream
import com.evmemex.deeplink.DeepLink
import com.evmemex.di.DI
import com.evmemex.document.DocumentList
import com.evmemex.document.actions.DocumentActions
import com.evmemex.document.edit.EditDocument
import com.evmemex.expenses.EditExpense
import com.evmemex.growth.getDeepLinkFor
import com.evmemex.helpcenter.OpenTicket
import com.evmemex.helpcenter.ZendeskHelper
import com.evmemex.helpcenter.generateAdaMetaFields
import com.evmemex.home.abandonedinvoice.AbandonedInvoicePresenter
import com.evmemex.home.insights.feature.InsightsHubMapper
import com.evmemex.home.insights.feature.InsightsPresenter
import com.evmemex.home.insights.ui.InsightsDetailsController
import com.evmemex.home.instantpayout.InstantPayoutHomeCardPresenter
import com.evmemex.home.instantpayout.InstantPayoutHomeEventData
import com.evmemex.home.job.DismissActionCardJob
import com.evmemex.home.job.FetchActionCardJob
import com.evmemex.home.job.SyncTaskJob
import com.evmemex.home.paymentsrevenue.PaymentRevenueMapper
import com.evmemex.home.paymentsrevenue.PaymentRevenueRepository
import com.evmemex.home.paymentsrevenue.PaymentRevenueUseCase
import com.evmemex.home.ui.CreateViewState
import com.evmemex.home.ui.HomeEvent
import com.evmemex.home.ui.HomeItem
import com.evmemex.home.ui.HomeViewState
import com.evmemex.home.ui.ReportType
import com.evmemex.invoice2goplus.R
import com.evmemex.jobs.pages.create.ui.JobsCreateController
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.network.bindOfflineMessage
import com.evmemex.notifications.NotificationsPage
import com.evmemex.payments.i2gmoney.banklinking.data.BankLinkingTriggerReason
import com.evmemex.payments.instant.InstantPayoutChecksPresenter
import com.evmemex.payments.instant.InstantPayoutRoutes
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.Bus
import com.evmemex.rx.Optional
import com.evmemex.rx.addTo
import com.evmemex.rx.bind
import com.evmemex.rx.filterPresent
import com.evmemex.rx.filterTrue
import com.evmemex.rx.onCompleteEmit
import com.evmemex.rx.onTerminateEmitUnit
import com.evmemex.rx.takeLatestFrom
import com.evmemex.search.GlobalSearchPage
import com.evmemex.settings.ClientPaymentOptions
import com.evmemex.settings.SettingsIndex
import com.evmemex.tooltip.KnownTooltips
import com.evmemex.tooltip.TooltipController
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.ContextualLoadingViewModel
import com.evmemex.utils.exhaustive
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit

/**
 * Groups the view contract and its presenter under one name, so other code refers to them as
 * Home.ViewModel and Home.Presenter.
 */
class Home {
    /**
     * The presenter reads the Observable members as user input and pushes results into the
     * Consumer members; the functions ask the view to show a dialog or run a UI step and return
     * its outcome as a stream.
     */
    interface ViewModel {
        /**
         * Receives every state produced by the scan in mapEventsToViewState, starting with the
         * cached state when bind runs.
         */
        val render: Consumer<HomeViewState>

        /**
         * Receives failures from the notifications network call; that call's stream is wrapped
         * with onTerminateEmitUnit before the local count query.
         */
        val errorUi: Consumer<Throwable>

        /**
         * Emits whenever the user asks for updated content.
         */
        val refresh: Observable<Unit>

        /**
         * Emits whenever the create new FAB is clicked.
         */
        val fabClicks: Observable<Boolean>

        /**
         * Clicks on the create new options.
         */
        val createNewClicks: Observable<HomeEvent.CreateNewEvent>

        /**
         * Emits whenever the dismiss button on the create new menu is clicked.
         */
        val dismissCreate: Observable<Boolean>

        /**
         * Emits whenever the upgrade button is clicked.
         */
        val upgradeClicks: Observable<Unit>

        /**
         * Emits whenever the search icon is clicked.
         */
        val searchClicks: Observable<Unit>

        /**
         * Emits whenever the notification icon is clicked.
         */
        val notificationClicks: Observable<Unit>

        /**
         * Emits whenever the account menu icon is clicked.
         */
        val accountMenuClicks: Observable<Unit>

        /**
         * Emits when the feedback option is selected.
         */
        val feedbackClicks: Observable<Unit>

        /**
         * Emits the selected `ReportType`.
         */
        val reportsClicks: Observable<ReportType>

        /**
         * Emits the overdue metric item when clicked.
         */
        val overdueClicks: Observable<HomeItem.InsightsItem.Metric>

        /**
         * Emits the unpaid metric item when clicked.
         */
        val unpaidClicks: Observable<HomeItem.InsightsItem.Metric>

        /**
         * Emits the unsent metric item when clicked.
         */
        val unsentClicks: Observable<HomeItem.InsightsItem.Metric>

        /**
         * Emits the tax year metric item when clicked.
         */
        val taxYearClicks: Observable<HomeItem.InsightsItem.Metric>
        /**
         * Merged with overdueClicks and taxYearClicks, so a click opens the same insights details
         * bottom sheet.
         */
        val pendingEstimateClicks: Observable<HomeItem.InsightsItem.Metric>

        /**
         * Emits the insights header when the Reveal/Hide button is clicked.
         */
        val revealHideInsightsButton: Observable<HomeItem.InsightsItem.Header>

        /**
         * Controller results
         */
        val pageResults: Observable<PageResultViewModel.PageResult>

        /**
         * Driven by insightsPresenter.showProgress, one call per emitted Boolean.
         */
        fun toggleRefreshUi(show: Boolean)

        /**
         * Whether swipe-to-refresh is enabled.
         */
        val enableSwipeToRefresh: Consumer<Boolean>

        /**
         * The returned Disposable is added to the bind composite, so it is released together with
         * every other subscription.
         */
        fun connectResults(): Disposable
        /**
         * Called through switchMap with each latest pair of top-level banner and alert banner
         * event; empty Optionals are filtered out, and each present DeepLink has its action
         * executed.
         */
        fun alertBanner(bannerAndEvent: Pair<*, HomeEvent.AlertBannerEvent>): Observable<Optional<DeepLink>>
        /**
         * Emits raw deep-link strings; three specific strings also send a tracking event, and
         * every string is then executed as a DeepLink.
         */
        val alertBannerClicks: Observable<String>

        /**
         * Feeds only guided-tour tracking; no navigation or state change comes from these events.
         */
        val tooltipActions: Observable<TooltipController.ActionEvent>
        /**
         * Used to show the full-screen success content once the task list reports that the
         * completion message should be shown.
         */
        val contextualLoadingViewModel: ContextualLoadingViewModel
        /**
         * Gets the Int from swipeResult only when the paired Boolean is true.
         */
        val refreshHomeItem: Consumer<Int>

        /**
         * Receives the result of generateAdaMetaFields each time contactSupportConfirmed emits.
         */
        val showAdaChat: Consumer<String>

        /**
         * Each emission starts a new meta-field lookup; switchMapSingle drops a lookup that is
         * still pending when a new confirmation arrives.
         */
        val contactSupportConfirmed: Observable<Unit>

        /**
         * Trigger a rooted device alert
         */
        val triggerAlertRootedDevice: Observable<Boolean>

        /**
         * Shows the rooted device alert and emits whether it was confirmed.
         */
        fun rootedDeviceOk(): Observable<Boolean>

        /**
         * Handles a swipe on a task item; emits whether to refresh and the item to refresh.
         */
        fun swipeResult(swipe: HomeEvent.TaskEvent.Swipe, presenter: Presenter): Observable<Pair<Boolean, Int>>

        /**
         * Shared once in bind and split by subtype: ShowHistory feeds view state, while View,
         * Send, MarkPaid and ClientMenu go to todayPresenter.bindActions.
         */
        val documentEvents: Observable<HomeEvent.DocumentEvent>

        /**
         * Published in bind and connected only after both the Click and Swipe handlers are
         * attached.
         */
        val taskEvents: Observable<HomeEvent.TaskEvent>

        /**
         * Only the Action and Dismiss subtypes are handled; each one is tracked and queues a
         * DismissActionCardJob under its own rules.
         */
        val actionCardEvents: Observable<HomeEvent.ActionCardEvent>

        /**
         * Each click reads the current payment revenue settings once, tracks them when they have
         * the expected type, and then opens the client payment options screen.
         */
        val paymentRevenueCardClicks: Observable<Unit>

        /**
         * Triggers when the instant payout more details action card is clicked.
         */
        val instantPayoutInfoClicks: Observable<Unit>

        /**
         * Triggers when the instant payout get it now action card is clicked.
         */
        val instantPayoutGetItNowClicks: Observable<Unit>

        /**
         * Passed as the first callback to instantPayoutChecksPresenter.bindEvents, which decides
         * when to call it.
         */
        fun onInstantPayoutA()

        /**
         * Passed as the second callback to instantPayoutChecksPresenter.bindEvents.
         */
        fun onInstantPayoutB()

        /**
         * Only the Action subtype is consumed; its data decides whether a single invoice or the
         * invoice list opens.
         */
        val abandonedInvoiceCardClicks: Observable<HomeEvent.AbandonedInvoiceEvent>
    }

    /**
     * Screen-level tracking is delegated to a SimpleTrackingPresenter for the home screen, so
     * unqualified provideTrackable, trackAction and onNextTrack calls in this class go to that
     * delegate.
     */
    class Presenter : com.evmemex.Presenter<ViewModel>,
        TrackingPresenter<TrackingObject.Home> by SimpleTrackingPresenter(ScreenName.HOME) {

        /**
         * Each extra tracker holds its own trackable, which keeps task list, tada, banner, tour,
         * action card and dialog events apart from the main Home trackable.
         */
        private val taskListTracking =
            SimpleTrackingPresenter<TrackingObject.TaskList>(ScreenName.HOME, false)
        private val tadaTracking =
            SimpleTrackingPresenter<TrackingObject.TaskListTada>(ScreenName.TASK_LISTED, false)
        private val alertBannerTracking =
            SimpleTrackingPresenter<TrackingObject.AlertBanner>(ScreenName.HOME, false)
        private val guidedTourTracking =
            SimpleTrackingPresenter<TrackingObject.GuidedTour>(ScreenName.HOME, false)
        private val actionCardTracking =
            SimpleTrackingPresenter<TrackingObject.ActionCard>(ScreenName.HOME, false)
        private val homeDialogTracking =
            SimpleTrackingPresenter<TrackingObject.Dialog>(ScreenName.HOME, false)

        /**
         * These dependencies come from DI through property delegates, while prefDao at the next
         * lines is fetched with DI.instance() when the presenter is constructed.
         */
        private val jobManager: JobManager by DI.providerDelegate()
        private val apiManager: ApiManager by DI.providerDelegate()
        private val rxNetwork: RxNetwork by DI.providerDelegate()
        private val notificationDao: NotificationDao by DI.providerDelegate()
        private val settingsDao: SettingsDao by DI.providerDelegate()
        private val featureDao: FeatureDao by DI.providerDelegate()
        private val canvasDao: CanvasDao by DI.providerDelegate()
        private val bannerDao: BannerDao by DI.providerDelegate()
        private val invoiceDao: InvoiceDao by DI.providerDelegate()
        private val taskListDao: TaskListDao by DI.providerDelegate()
        private val taskItemDao: TaskItemDao by DI.providerDelegate()
        private val prefDao: PreferenceDao = DI.instance()
        private val actionCardDao: ActionCardDao by DI.providerDelegate()
        private val navigationBus: Bus<Bus.Navigation.Event> by DI.providerDelegate()
        /**
         * Built with the screen name and extra properties that this presenter exposes from its
         * supertypes, so its tracking is attributed to the same screen.
         */
        private val todayPresenter =
            TodayPresenter(screenName, extraScreenProperties)
        private val insightsPresenter = InsightsPresenter()
        private val abandonedInvoicePresenter = AbandonedInvoicePresenter()

        /**
         * Passed to todayPresenter.bindActions instead of living in the bind composite, so these
         * subscriptions are cleared only in onDestroy and not when a single bind ends.
         */
        private val documentMessagingAppTrackingSubs = CompositeDisposable()
        /**
         * Same lifetime as documentMessagingAppTrackingSubs: cleared in onDestroy.
         */
        private val clientMessagingAppTrackingSubs = CompositeDisposable()
        /**
         * Seeds the scan in mapEventsToViewState and is overwritten with every new state, so a
         * later bind starts from the last rendered state instead of DEFAULT.
         */
        private var viewStateCache: HomeViewState = HomeViewState.DEFAULT

        // Action card types already tracked as presented
        private val presentedActionCards = mutableSetOf<String>()

        /**
         * Read only to skip the rooted device alert while debug.globalEnabled is set.
         */
        private val env: I2GEnvironment by DI.providerDelegate()

        /**
         * Supplies the payment revenue settings stream, the feature-allowed stream, the sync call
         * and the mapper used in reduceState.
         */
        private val paymentRevenueUseCase = PaymentRevenueUseCase()

        /**
         * Supplies the instant payout sync, its event data stream and the mapper that builds the
         * instant payout home items.
         */
        private val instantPayoutHomeCardPresenter = InstantPayoutHomeCardPresenter()

        /**
         * Turns "get it now" clicks into events and routes them to the callbacks given in bind.
         */
        private val instantPayoutChecksPresenter = InstantPayoutChecksPresenter()

        /**
         * Every subscription created here goes into subs, so disposing that composite ends the
         * whole screen's wiring. The published streams (taskEvents, alertBannerEvents,
         * homeFeatureSet) are connected near the end, after their subscribers exist, so their
         * first values reach those subscribers.
         */
        override fun bind(
            viewModel: ViewModel,
            subs: CompositeDisposable
        ) {
            fun iaNavMapping(): MutableMap<String, Any>.() -> Unit = { }

            // Adds the 1-based position of the tooltip in the IA navigation onboarding flow, if found
            fun tooltipStepMapping(identifier: String): MutableMap<String, Any>.() -> Unit = {
                KnownTooltips.Flows.IA_NAV_ONBOARDING
                    .indexOfFirst { it.identifier == identifier }
                    .let { (it + 1).takeIf { step -> step > 0 } }
                    ?.let { stepIndex ->
                        put(InputIdentifier.ExtraData.STEP.trackingValue, stepIndex)
                    }
            }

            // The Home trackable is provided before the first trackAction, so the Presented event
            // is attributed to it; the task list and tada trackers get their objects up front for
            // the same reason.
            provideTrackable(TrackingObject.Home())
            trackAction(TrackingAction.Presented())
            taskListTracking.provideTrackable(TrackingObject.TaskList())
            tadaTracking.provideTrackable(TrackingObject.TaskListTada())

            // Published so it does not run until homeFeatureSet.connect() near the end of bind,
            // after cardItems has been subscribed through the view state pipeline.
            val homeFeatureSet = featureDao.getFeatureSetStream(FeatureSet.HOME).publish()

            // Not shared: it is subscribed once by the view state merge and once by the
            // first-presentation tracking at the end of bind, so the query runs for each
            // subscriber.
            val taskListEvents = taskItemDao
                .allNotDismissed()
                .async()
                .filterValid()
                .takeResults()
                .map { HomeEvent.TaskListEvent(it) }

            // startWith(Unit) starts the local unread-count query right away; each later Unit from
            // the notification stream restarts that query through switchMap, dropping the previous
            // one.
            val notificationCounts = apiManager
                .notifications
                .onTerminateEmitUnit(viewModel.errorUi)
                .startWith(Unit)
                .switchMap {
                    notificationDao
                        .countNew()
                        .async()
                        .takeResults()
                }
                .map(HomeEvent::NotificationEvent)

            // Used both by the card click handler and as one of the eight inputs of todayEvents.
            val paymentRevenueSettings = paymentRevenueUseCase.observePaymentRevenueSettings()
            val paymentRevenueFeatureAllowed = paymentRevenueUseCase.isPaymentRevenueFeatureAllowed()

            // Shared so that the payment revenue sync, the instant payout sync and the insights
            // reload all use a single subscription to the view's refresh stream.
            val refresh = viewModel.refresh.share()

            // startWith(Unit) runs one sync when bind runs and another on every refresh;
            // switchMapSingle drops a sync still in flight when a newer refresh arrives.
            val syncPaymentRevenueAfterRefresh = refresh
                .startWith(Unit)
                .switchMapSingle {
                    paymentRevenueUseCase.syncPaymentRevenue()
                }
            subs += syncPaymentRevenueAfterRefresh.subscribe()

            // take(1) reads only the current settings per click, and switchMap lets a newer click
            // replace a lookup that has not finished.
            subs += viewModel.paymentRevenueCardClicks
                .switchMap {
                    paymentRevenueSettings.take(1)
                }
                .doOnNext { settings ->
                    if (settings is PaymentRevenueRepository.PaymentRevenueSettings) {
                        // Tracking happens only for PaymentRevenueSettings values; navigation in
                        // subscribe happens for every click whatever the settings type.
                        trackPaymentRevenue(settings)
                    }
                }
                .subscribe {
                    navigationBus.send(
                        Bus.Navigation.Event.GoTo(
                            ClientPaymentOptions.Controller()
                        )
                    )
                }

            // Same pattern as the payment revenue sync: once when bind runs, then once per
            // refresh, with the newest request replacing a pending one.
            val syncInstantPayoutAfterRefresh = refresh
                .startWith(Unit)
                .switchMapSingle {
                    instantPayoutHomeCardPresenter.syncInstantPayout()
                }
            subs += syncInstantPayoutAfterRefresh.subscribe()

            // Used for the extra tracking data on both instant payout buttons and as an input of
            // todayEvents.
            val instantPayoutEventData =
                instantPayoutHomeCardPresenter.observeEventData()

            // withLatestFrom drops clicks that arrive before the event data has emitted once.
            // throttleFirst then lets one click through per 500 ms window: clicks at 0, 200 and
            // 600 ms let the ones at 0 and 600 pass.
            subs += viewModel
                .instantPayoutInfoClicks
                .withLatestFrom(instantPayoutEventData)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .doOnNext {
                    // A second value that is not InstantPayoutHomeEventData becomes null, and the
                    // tracking call then gets an empty extra-data mapping.
                    val eventData = it.second as? InstantPayoutHomeEventData
                    actionCardTracking.provideTrackable(TrackingObject.ActionCard(InputIdentifier.KnownActionCard.INSTANT_PAYOUT))
                    actionCardTracking.trackAction(
                        TrackingAction.ButtonTapped(InputIdentifier.Button.LEARN_MORE),
                        extraDataMapping = if (eventData != null) {
                            { put(InputIdentifier.ExtraData.INSTANT_PAYOUT.trackingValue, eventData) }
                        } else {
                            { }
                        }
                    )
                }
                .subscribe {
                    // Opens the instant payout info screen for every click that passes the
                    // throttle.
                    Bus.Navigation.send(
                        Bus.Navigation.Event.GoTo(
                            InstantPayoutRoutes.getInstantPayoutInfoController()
                        )
                    )
                }

            // Shared because bindEvents may subscribe more than once, and the tracking in doOnNext
            // must run only once per click.
            val instantPayoutEvents = viewModel
                .instantPayoutGetItNowClicks
                .withLatestFrom(instantPayoutEventData)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .doOnNext {
                    val eventData = it.second as? InstantPayoutHomeEventData
                    actionCardTracking.provideTrackable(TrackingObject.ActionCard(InputIdentifier.KnownActionCard.INSTANT_PAYOUT))
                    actionCardTracking.trackAction(
                        TrackingAction.ButtonTapped(InputIdentifier.Button.INSTANT_PAYOUT_GET_NOW),
                        extraDataMapping = if (eventData != null) {
                            { put(InputIdentifier.ExtraData.INSTANT_PAYOUT.trackingValue, eventData) }
                        } else {
                            { }
                        }
                    )
                }
                .switchMapSingle {
                    // Each click is turned into one check result; switchMapSingle drops a check
                    // that is still pending when a newer click passes the throttle.
                    instantPayoutChecksPresenter.mapClickToEvent()
                }
                .share()

            // The third callback opens the get-it-now screen with a vertical transition. The
            // trigger reason tells the bank linking flow that it was started from the home card.
            instantPayoutChecksPresenter.bindEvents(
                instantPayoutEvents,
                subs,
                { viewModel.onInstantPayoutA() },
                { viewModel.onInstantPayoutB() },
                {
                    navigationBus.send(
                        Bus.Navigation.Event.GoTo(
                            InstantPayoutRoutes.getInstantPayoutGetItNowController(),
                            I2GVerticalChangeHandler()
                        )
                    )
                },
                BankLinkingTriggerReason.INSTANT_PAYOUT_HOME_CARD
            )

            // Each confirmation builds meta fields asynchronously and hands them to showAdaChat.
            subs += viewModel.contactSupportConfirmed
                .switchMapSingle { generateAdaMetaFields() }
                .bind(viewModel.showAdaChat)

            // Only the business name is taken from each settings result, and it is wrapped as a
            // BusinessNameEvent for the reducer.
            val businessName =
                settingsDao
                    .getSettings(true)
                    .async()
                    .takeResults()
                    .map { it.businessName }
                    .map(HomeEvent::BusinessNameEvent)

            // Reloads the insights items on bind and on each refresh; switchMap drops the previous
            // load's stream.
            val insightsItems = refresh
                .startWith(Unit)
                .switchMap {
                    insightsPresenter.insightsItems()
                }

            // Both unpaid and unsent metrics open the same invoice list, sorted by due date.
            subs += viewModel.unpaidClicks
                .mergeWith(viewModel.unsentClicks)
                .onNextTrackInsight()
                .subscribe {
                    navigationBus.send(
                        Bus.Navigation.Event.GoTo(
                            DocumentList.Controller.createForInvoices(
                                sort = DocumentSorting(DocumentSorting.SortType.DUE_DATE)
                            )
                        )
                    )
                }

            // These three metrics open a bottom sheet instead of a list, built from the clicked
            // metric's title, total, metric and tax year.
            subs += Observable.merge(
                viewModel.overdueClicks,
                viewModel.taxYearClicks,
                viewModel.pendingEstimateClicks,
            )
                .onNextTrackInsight()
                .subscribe {
                    navigationBus.send(
                        Bus.Navigation.Event.BottomSheet(
                            InsightsDetailsController.create(
                                it.title,
                                it.total,
                                it.metric,
                                it.taxYear
                            )
                        )
                    )
                }

            // The Single returned by toggleOnRevealClicked is tracked with its toString() as the
            // button identifier before subscribe consumes it.
            subs += viewModel
                .revealHideInsightsButton
                .switchMapSingle {
                    insightsPresenter
                        .toggleOnRevealClicked(it.state)
                }
                .onNextTrack(trackingActionGenerator = { TrackingAction.ButtonTapped(it.toString()) })
                .subscribe()

            // True only when both flags are true. combineLatest waits until each of the two
            // streams has emitted once.
            val insightsConfig = Observables.combineLatest(
                insightsPresenter.showInvoiceCards(),
                insightsPresenter.insightsEnabled()
            ) { t1, t2 -> t1 && t2 }

            // The view receives false for any value other than true.
            subs += insightsPresenter
                .insightsEnabled()
                .map { it == true }
                .bind(viewModel.enableSwipeToRefresh)

            subs += insightsPresenter
                .showProgress()
                .subscribe { viewModel.toggleRefreshUi(it) }

            // combineLatest emits nothing until all eight sources have emitted at least once, so
            // the today items stay as they were until then; after that, any change in one source
            // builds a new TodayEvent from the latest values of all eight.
            val todayEvents = Observables
                .combineLatest(
                    insightsConfig,
                    insightsItems,
                    todayPresenter.documents(),
                    todayPresenter.reports(),
                    featureDao.getFeatureSetStream(FeatureSet.TODAY),
                    paymentRevenueSettings,
                    paymentRevenueFeatureAllowed,
                    instantPayoutEventData,
                ) { insights, items, documents, reports, todayFeatures, paymentRevenue, paymentRevenueAllowed, instantPayout ->
                    HomeEvent.TodayEvent(
                        insights,
                        items,
                        documents,
                        reports,
                        todayFeatures,
                        paymentRevenue,
                        paymentRevenueAllowed,
                        instantPayout
                    )
                }

            // Shared so that docHistory and the four ofType filters given to bindActions use one
            // subscription to the view's document events.
            val documentEvents = viewModel
                .documentEvents
                .share()

            // Only ShowHistory requests reach the view state; the history built for each document
            // id comes back as HistoryUpdated and is merged into the matching document item in
            // reduceState.
            val docHistory = documentEvents
                .ofType<HomeEvent.DocumentEvent.ShowHistory>()
                .map { it.docId }
                .let(todayPresenter::generateDocHistory)
                .map(HomeEvent.DocumentEvent::HistoryUpdated)

            // A single null-data alert event, published so that both the state merge and the
            // banner combineLatest are subscribed before the connect near the end of bind;
            // connecting earlier would emit the only item before they are listening.
            val alertBannerEvents = Observable
                .just(HomeEvent.AlertBannerEvent(null))
                .publish()

            // Paired with every open, close and create click, so the create menu always knows
            // whether to include jobs.
            val jobsEnabled = featureDao.isFeatureAllowed(Feature.Name.JOBS, Feature.Toggle.WRITE, false)
                .async()
                .takeResults()

            // Each FAB click is paired with the latest jobs flag and destructured into the open
            // state and that flag; the FAB tap is tracked on every emission.
            val showCreateButton = viewModel
                .fabClicks
                .takeLatestFrom(jobsEnabled)
                .map { (isOpen, jobsEnabled) -> HomeEvent.CreateNewOpenEvent(isOpen, jobsEnabled) }
                .doOnNext {
                    trackAction(
                        TrackingAction.ButtonTapped(InputIdentifier.Button.FAB_CREATE_NEW),
                        extraDataMapping = iaNavMapping()
                    )
                }

            // Same pairing as the FAB stream but without tracking; the view supplies the open
            // state directly.
            val hideCreateButton = viewModel
                .dismissCreate
                .takeLatestFrom(jobsEnabled)
                .map { (isOpen, jobsEnabled) -> HomeEvent.CreateNewOpenEvent(isOpen, jobsEnabled) }

            // Shared because clicks both close the create menu and open the chosen editor.
            val createNewClicksObservable = viewModel
                .createNewClicks
                .share()

            // Any create option click closes the menu, whatever its type.
            val openCreateButton = createNewClicksObservable
                .takeLatestFrom(jobsEnabled)
                .map { (_, jobsEnabled) -> HomeEvent.CreateNewOpenEvent(false, jobsEnabled) }

            // All three sources produce CreateNewOpenEvent, which reduceState turns into the
            // create menu state.
            val createNewEvents = showCreateButton
                .mergeWith(hideCreateButton)
                .mergeWith(openCreateButton)

            // Non-home feature sets are filtered out before switchMap, so the previous card query
            // stays active when such a set arrives; each home set restarts the query.
            val cardItems = homeFeatureSet
                .filter { it.isHome() }
                .switchMap {
                    actionCardDao
                        .allNotDeleted()
                        .async()
                        .takeResults()
                }
                .map { HomeEvent.ActionCardEvent.Cards(filterActionCardsToShow(it)) }
                .doOnNext { cardEvents ->
                    cardEvents.actionCards.forEach { actionCard ->
                        if (!presentedActionCards.contains(actionCard.type)) {
                            // presentedActionCards lives as long as the presenter, so each card
                            // type is tracked as presented once even across refreshes and rebinds.
                            // Cards of types A and B, then A and C, produce tracking for A, B and
                            // then C only.
                            actionCardTracking.provideTrackable(TrackingObject.ActionCard(actionCard.type))
                            actionCardTracking.trackAction(TrackingAction.Presented())
                            presentedActionCards.add(actionCard.type)
                        }
                    }
                }

            // Emits Card or Empty events, which set or clear the abandoned invoice section in the
            // view state.
            val abandonedInvoiceCard = abandonedInvoicePresenter.abandonedInvoiceEvents()

            // Page results are moved to the main thread, and only those that report required info
            // as complete continue.
            val requiredInfoResult = viewModel
                .pageResults
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it.isRequireInfoComplete() }
                .map { HomeEvent.DocumentEvent.DocumentRequireInfoCompleteEvent(it) }

            // Each completion is emitted twice: right away with its own flag, and 5 seconds later
            // as a copy with isComplete set to false. A document marked ready at t=0 therefore
            // goes back to not ready at t=5s.
            val requiredInfoEvents = Observable.merge(
                requiredInfoResult,
                requiredInfoResult
                    .delay(5, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { it.copy(isComplete = false) }
            )

            // The ten event streams are merged and folded into HomeViewState; the order of the
            // arguments does not affect the result, because each event updates its own part of the
            // state.
            val states = mapEventsToViewState(
                notificationCountEvents = notificationCounts,
                businessNameEvents = businessName,
                todayEvents = todayEvents,
                documentEvents = docHistory,
                taskEvents = taskListEvents,
                alertBannerEvents = alertBannerEvents,
                createNewEvents = createNewEvents,
                actionCardItems = cardItems,
                abandonedInvoiceCard = abandonedInvoiceCard,
                requiredInfoEvents = requiredInfoEvents,
            )

            // Rendering starts here. The scan emits the cached state first, so the view redraws at
            // once before any new event arrives.
            subs += states.bind(viewModel.render)

            // Each create option tracks its own button and then maps to the screen to open.
            // Navigation happens in subscribe, so the menu-closing event from openCreateButton is
            // delivered independently of this.
            subs += createNewClicksObservable
                .map {
                    when (it.type) {
                        HomeEvent.CreateNewEvent.Type.INVOICE -> {
                            trackAction(
                                TrackingAction.ButtonTapped(InputIdentifier.Button.CREATE_INVOICE),
                                extraDataMapping = iaNavMapping()
                            )
                            EditDocument.Controller.create(null, DocumentType.INVOICE)
                        }
                        HomeEvent.CreateNewEvent.Type.ESTIMATE -> {
                            trackAction(
                                TrackingAction.ButtonTapped(InputIdentifier.Button.CREATE_ESTIMATE),
                                extraDataMapping = iaNavMapping()
                            )
                            EditDocument.Controller.create(null, DocumentType.ESTIMATE)
                        }
                        HomeEvent.CreateNewEvent.Type.CLIENT -> {
                            trackAction(
                                TrackingAction.ButtonTapped(InputIdentifier.Button.CREATE_CLIENT),
                                extraDataMapping = iaNavMapping()
                            )
                            EditClient.Controller.create(null)
                        }
                        HomeEvent.CreateNewEvent.Type.EXPENSE -> {
                            trackAction(
                                TrackingAction.ButtonTapped(InputIdentifier.Button.CREATE_EXPENSE),
                                extraDataMapping = iaNavMapping()
                            )
                            EditExpense.Controller.create(null)
                        }
                        HomeEvent.CreateNewEvent.Type.JOB -> {
                            trackAction(
                                TrackingAction.ButtonTapped(InputIdentifier.Button.CREATE_JOB),
                                extraDataMapping = iaNavMapping()
                            )
                            JobsCreateController()
                        }
                    }.exhaustive
                }
                .subscribe {
                    // Every editor opened from the create menu uses the vertical change handler.
                    navigationBus.send(
                        Bus.Navigation.Event.GoTo(
                            it,
                            I2GVerticalChangeHandler()
                        )
                    )
                }

            // Tracked before navigation, once per click.
            subs += viewModel
                .notificationClicks
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.NOTIFICATIONS))
                .subscribe {
                    navigationBus.send(
                        Bus.Navigation.Event.GoTo(
                            NotificationsPage.Controller()
                        )
                    )
                }

            // Opens the settings index from the account menu after tracking the tap.
            subs += viewModel
                .accountMenuClicks
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.ACCOUNT_PROFILE))
                .subscribe {
                    navigationBus.send(
                        Bus.Navigation.Event.GoTo(
                            SettingsIndex.Controller()
                        )
                    )
                }

            // Navigation waits until rxNetwork.currentConnection() emits; the connection value
            // itself is ignored, and switchMap keeps only the newest click's wait.
            subs += viewModel
                .searchClicks
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.SEARCH))
                .switchMap {
                    rxNetwork.currentConnection().toObservable()
                }
                .subscribe {
                    navigationBus.send(
                        Bus.Navigation.Event.GoTo(
                            GlobalSearchPage.Controller.create(),
                            I2GVerticalChangeHandler()
                        )
                    )
                }

            // Looks up the deep link for the TODAY feature and executes it each time the lookup
            // emits.
            subs += viewModel.upgradeClicks
                .switchMap { canvasDao.getDeepLinkFor(Feature.Name.TODAY) }
                .subscribe {
                    it.executeAction()
                }

            // Opens a suggestion ticket tagged as today feedback after tracking the tap.
            subs += viewModel
                .feedbackClicks
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.FEEDBACK))
                .subscribe {
                    navigationBus.send(
                        Bus.Navigation.Event.GoTo(
                            OpenTicket.Controller.createSuggest(
                                ZendeskHelper.TicketTag.TODAY_FEEDBACK
                            )
                        )
                    )
                }

            // View events are passed as document and list position; Send, MarkPaid and ClientMenu
            // pass only the document. This presenter is passed too, so todayPresenter can report
            // tracking through it.
            subs += todayPresenter.bindActions(
                viewModel,
                viewModel.reportsClicks,
                documentEvents.ofType<HomeEvent.DocumentEvent.View>()
                    .map { it.document to it.position },
                documentEvents.ofType<HomeEvent.DocumentEvent.Send>()
                    .map { it.document },
                documentEvents.ofType<HomeEvent.DocumentEvent.MarkPaid>()
                    .map { it.document },
                documentEvents.ofType<HomeEvent.DocumentEvent.ClientMenu>()
                    .map { it.document },
                documentMessagingAppTrackingSubs,
                clientMessagingAppTrackingSubs,
                this
            )

            // The returned subscription is kept in subs, so the offline message binding ends with
            // the screen.
            subs += rxNetwork.bindOfflineMessage(
                StringInfo(R.string.today_offline_message)
            )

            // Any new banner or alert event cancels the previous alertBanner call through
            // switchMap; only present deep links are executed.
            subs += Observables.combineLatest(
                bannerDao.getTopLevelBanner().async(),
                alertBannerEvents
            )
                .switchMap { viewModel.alertBanner(it) }
                .filterPresent()
                .subscribe { it.executeAction() }

            // Three known deep-link strings each map to a specific banner button; any other string
            // is executed without tracking.
            subs += viewModel
                .alertBannerClicks
                .subscribe { deepLink ->
                    when (deepLink) {
                        "i2g://action/send_verification_email" -> alertBannerTracking.trackAction(
                            TrackingAction.ButtonTapped(
                                InputIdentifier.Button.RESEND_VERIFICATION_EMAIL
                            )
                        )
                        "i2g://internal/ia_nav_onboarding?action=dismiss" -> alertBannerTracking.trackAction(
                            TrackingAction.ButtonTapped(InputIdentifier.Button.DISMISS_FOREVER)
                        )
                        "i2g://internal/ia_nav_onboarding?action=see_changed" -> alertBannerTracking.trackAction(
                            TrackingAction.ButtonTapped(InputIdentifier.Button.SEE_CHANGES)
                        )
                    }

                    DeepLink(deepLink).executeAction()
                }

            // Connected only after the page result streams above have been set up.
            subs += viewModel.connectResults()

            // View holder wiring shares the same subs composite, so it is released with the rest
            // of the screen.
            viewModel.bindViewHolders(subs)

            // Tasks action and handling
            val taskEvents = viewModel
                .taskEvents
                .publish()

            // Tracks the tap, then marks the task type as completed when the task is not already
            // completed and its content has completeOnTap set, and finally executes the task's
            // action URL as a deep link.
            subs += taskEvents.ofType<HomeEvent.TaskEvent.Click>()
                .doOnNext {
                    taskListTracking.trackAction(
                        TrackingAction.TaskItemTapped(
                            it.task.type,
                            it.task.state.value
                        )
                    )
                }.doOnNext { taskClick ->
                    if (taskClick.task.state != TaskList.TaskItem.TaskState.COMPLETED
                        && taskClick.task.content.completeOnTap
                    ) {
                        // Fire-and-forget: the deep link in subscribe does not wait for this write
                        // to finish.
                        taskItemDao
                            .markTaskTypeAsCompleted(taskClick.task.type)
                            .asyncSubscribe()
                    }
                }
                .map { it.task.content.actionUrl }
                .subscribe { DeepLink(it).executeAction() }

            // Tracks the deletion first. swipeResult then gets both the swipe and this presenter,
            // and only results with true as the first value pass their Int on to refreshHomeItem.
            subs += taskEvents.ofType<HomeEvent.TaskEvent.Swipe>()
                .doOnNext {
                    taskListTracking.trackAction(
                        TrackingAction.TaskItemDeleted(
                            it.task.type,
                            it.task.state.value
                        )
                    )
                }
                .switchMap { viewModel.swipeResult(it, this) }
                .filter { it.first }
                .map { it.second }
                .bind(viewModel.refreshHomeItem)

            // Completes the first invoice task once an invoice has been sent
            val triggerFirstInvoiceSent = taskItemDao
                .byTaskType("send_your_first_invoice")
                .async()
                .takeResults()
                .map { items -> items.any { it.state != TaskList.TaskItem.TaskState.COMPLETED } }
                .filterTrue()
                .switchMap {
                    // The outer filterTrue lets this run only while some send_your_first_invoice
                    // item is not completed. distinctUntilChanged plus filterTrue then marks
                    // completion once per change to true: counts 0, 0, 1, 2 become false, false,
                    // true, true, and the stream reduces them to one mark.
                    invoiceDao.sentInvoiceCount().async().takeResults().map { it > 0 }
                }
                .distinctUntilChanged()
                .filterTrue()
                .subscribe({
                    taskItemDao.markTaskTypeAsCompleted("send_your_first_invoice")
                        .asyncSubscribe()
                }, {
                })
            // Kept in subs, so the count query stops when the screen's subscriptions are disposed.
            subs += triggerFirstInvoiceSent

            // Completed Tasks UI mode
            subs += taskListDao
                .shouldShowTada()
                .filterTrue()
                .delay(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .switchMap {
                    // Runs 400 ms after shouldShowTada emits true, on the main thread. The body
                    // text is three bullet strings separated by blank lines.
                    tadaTracking.trackAction(TrackingAction.Presented())
                    val bullets = StringBuilder()
                        .append(StringInfo(R.string.home_task_completed_body_bullet_1))
                        .append("\n\n")
                        .append(StringInfo(R.string.home_task_completed_body_bullet_2))
                        .append("\n\n")
                        .append(StringInfo(R.string.home_task_completed_body_bullet_3))
                    // The success content and the task list mutate plus markAllDeleted run in the
                    // same inner stream, so a new true from shouldShowTada cancels both through
                    // switchMap.
                    viewModel.contextualLoadingViewModel
                        .showSuccess(
                            ContextualLoadingViewModel.Params(
                                header = StringInfo(R.string.home_task_completed_header),
                                message = StringInfo(R.string.home_task_completed_body),
                                viewGroupGravity = Gravity.START,
                                noGoingBackContent = true,
                                details = bullets,
                                showCloseButton = false
                            ),
                            -1L
                        )
                        .mergeWith(
                            taskListDao
                                .mutate { }
                                .combineWith(taskItemDao.markAllDeleted())
                                .async()
                        )
                }
                .subscribe()

            // replay keeps the settings already emitted and autoConnect(1, addTo(subs)) connects
            // on the first subscriber, adding the connection to subs. This lets the later
            // combineLatest get the current settings without a second query.
            val settings = settingsDao
                .getSettings()
                .async()
                .takeResults()
                .replay()
                .autoConnect(1, addTo(subs))

            // Every settings emission asks the settings store to re-evaluate the task list. Once
            // onboarding has a completion date, it also records that the first home screen after
            // onboarding has been shown.
            subs += settings
                .subscribe { settingsItem ->
                    settingsDao
                        .evaluateSettingsForTaskList()
                        .asyncSubscribe()

                    if (settingsItem.content.accountOnBoardingInfo?.dateCompleted != null) {
                        prefDao.put(
                            I2GPreference.HAS_SHOWN_FIRST_HOME_SCREEN_AFTER_ONBOARDING,
                            true
                        ).asyncSubscribe()
                    }
                }

            // taskEvents is connected only now, after both the Click and Swipe handlers have
            // subscribed, so no early task event is missed.
            subs += taskEvents.connect()

            // Connect publish
            subs += alertBannerEvents.connect()
            // Connected after the state pipeline has subscribed to cardItems, so the first feature
            // set emission reaches the action card query; alertBannerEvents is connected just
            // before for the same reason.
            subs += homeFeatureSet.connect()

            // Queued on every bind; their results reach this screen only through the task and
            // action card queries subscribed above.
            jobManager.addJobInBackground(SyncTaskJob())
            jobManager.addJobInBackground(FetchActionCardJob())

            // The trigger must be true and global debug must be off. The stored last-shown time is
            // then read, and only a non-null value continues to the dialog.
            subs += viewModel.triggerAlertRootedDevice
                .filter { it && !env.debug.globalEnabled }
                .switchMapSingle {
                    prefDao
                        .getFirst(I2GPreference.ROOTED_DEVICE_ALERT_LAST_SHOWN_MILLIS)
                        .async()
                        .takeSingleResult()
                }
                .filter { it != null }
                .switchMap { viewModel.rootedDeviceOk() }
                .subscribe {
                    if (it) {
                        // Stored in milliseconds only when the user confirms the dialog.
                        val lastShown = System.currentTimeMillis()
                        prefDao.put(
                            I2GPreference.ROOTED_DEVICE_ALERT_LAST_SHOWN_MILLIS,
                            lastShown
                        ).asyncSubscribe()
                    }
                }

            // Fires only when the preference is true and at least one settings value has been
            // emitted; the preference is removed before the snackbar is shown.
            subs += Observables.combineLatest(
                prefDao.getFirst(I2GPreference.SHOULD_DISPLAY_STRIPE_ONBOARDING_COMPLETE)
                    .async()
                    .takeResults(),
                settings
            )
                .filter { (shouldDisplay, _) ->
                    shouldDisplay
                }
                .subscribe {
                    prefDao
                        .remove(I2GPreference.SHOULD_DISPLAY_STRIPE_ONBOARDING_COMPLETE)
                        .asyncSubscribe()
                    Bus.Notification.send(
                        Bus.Notification.Event.Snackbar(
                            message = StringInfo(R.string.stripe_underwriting_complete_payment_enabled)
                        )
                    )
                }

            // The guided tour trackable is provided again on every action, so each tracking call
            // below is attributed to the IA navigation tour.
            subs += viewModel.tooltipActions
                .subscribe { tooltipAction ->
                    guidedTourTracking.provideTrackable(TrackingObject.GuidedTour(InputIdentifier.GuidedTour.IA_NAVIGATION))

                    when (tooltipAction) {
                        is TooltipController.ActionEvent.Presented -> {
                            // Only the account profile tooltip's presentation counts as the start
                            // of the tour.
                            if (tooltipAction.identifier == KnownTooltips.Identifier.ACCOUNT_PROFILE.stringValue) {
                                guidedTourTracking.trackAction(TrackingAction.GuidedTourStarted())
                            }
                        }
                        is TooltipController.ActionEvent.Dismissed -> {
                            // tooltipStepMapping adds the 1-based position of the identifier in
                            // the IA onboarding flow. An identifier at index 2 gives step 3; one
                            // not in the flow gives indexOfFirst -1, then 0, which takeIf turns
                            // into null, so no step is added.
                            guidedTourTracking.trackAction(
                                TrackingAction.ButtonTapped(InputIdentifier.Button.DISMISS),
                                extraDataMapping = tooltipStepMapping(tooltipAction.identifier)
                            )
                        }
                        is TooltipController.ActionEvent.CtaClicked -> {
                            // The call to action on the bottom navigation tooltip ends the tour
                            // with DONE and a completion event; any other tooltip's call to action
                            // is tracked as NEXT.
                            if (tooltipAction.identifier == KnownTooltips.Identifier.BOTTOM_NAV.stringValue) {
                                guidedTourTracking.trackAction(
                                    TrackingAction.ButtonTapped(InputIdentifier.Button.DONE),
                                    extraDataMapping = tooltipStepMapping(tooltipAction.identifier)
                                )
                                guidedTourTracking.trackAction(TrackingAction.GuidedTourCompleted())
                            } else {
                                guidedTourTracking.trackAction(
                                    TrackingAction.ButtonTapped(InputIdentifier.Button.NEXT),
                                    extraDataMapping = tooltipStepMapping(tooltipAction.identifier)
                                )
                            }
                        }
                        else -> {}
                    }
                }

            // Shared so the Action and Dismiss handlers use one subscription to the view's card
            // events.
            val actionCardEvents = viewModel
                .actionCardEvents
                .share()

            // The trackable is set to the tapped card's type before the tap is tracked.
            subs += actionCardEvents.ofType<HomeEvent.ActionCardEvent.Action>()
                .doOnNext {
                    actionCardTracking.provideTrackable(TrackingObject.ActionCard(it.card.type))
                    actionCardTracking.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.ACTION))
                }
                .subscribe {
                    DeepLink(it.card.actionUrl).executeAction()

                    // A dismiss job is queued after an action only when the card both asks to be
                    // dismissed on action and allows dismissal.
                    if (it.card.dismissOnAction && it.card.allowDismiss) {
                        jobManager.addJobInBackground(DismissActionCardJob(it.card._id))
                    }
                }

            // An explicit dismiss always queues the job, without checking allowDismiss.
            subs += actionCardEvents.ofType<HomeEvent.ActionCardEvent.Dismiss>()
                .doOnNext {
                    actionCardTracking.provideTrackable(TrackingObject.ActionCard(it.card.type))
                    actionCardTracking.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.DISMISS))
                }
                .subscribe {
                    jobManager.addJobInBackground(DismissActionCardJob(it.card._id))
                }

            // The click is tracked through abandonedInvoicePresenter before navigating.
            subs += viewModel
                .abandonedInvoiceCardClicks
                .ofType<HomeEvent.AbandonedInvoiceEvent.Action>()
                .map { it.data }
                .doOnNext { invoiceData ->
                    abandonedInvoicePresenter.trackClickEvent(invoiceData)
                }
                .subscribe { data ->
                    val controller = when (data.invoiceCount == 1) {
                        // Exactly one abandoned invoice opens that invoice's actions by
                        // firstInvoiceId; any other count, zero included, opens the invoice list
                        // sorted by due date.
                        true -> {
                            DocumentActions.Controller.create(
                                data.firstInvoiceId,
                                DocumentType.INVOICE
                            )
                        }
                        else -> {
                            DocumentList.Controller.createForInvoices(
                                sort = DocumentSorting(DocumentSorting.SortType.DUE_DATE)
                            )
                        }
                    }

                    navigationBus.send(
                        Bus.Navigation.Event.GoTo(controller)
                    )
                }

            // Tracks the first task list shown after onboarding once: the preference is read for
            // each task list event, and only when it is not true is it written and the event
            // passed on. A null result also passes, because null != true.
            subs += taskListEvents
                .switchMap { event ->
                    prefDao.getFirst(I2GPreference.HAS_SHOWN_FIRST_TASK_LIST_AFTER_ONBOARDING)
                        .async()
                        .map { it to event }
                }
                .filter { (homeScreenPref, _) ->
                    homeScreenPref.result != true
                }
                .switchMap { (_, event) ->
                    prefDao
                        .put(I2GPreference.HAS_SHOWN_FIRST_TASK_LIST_AFTER_ONBOARDING, true)
                        .async()
                        .onCompleteEmit(event)
                }
                .subscribe {
                    taskListTracking.trackAction(
                        TrackingAction.TaskListPresented(it.taskList.map { i -> i.content.title })
                    )
                }
        }

        /**
         * Queued once per presenter creation, not on every bind.
         */
        override fun onCreate() {
            super.onCreate()
            jobManager.addJobInBackground(createListSummariesJob(DocumentType.INVOICE))
        }

        /**
         * clear() disposes the tracking subscriptions handed to todayPresenter and leaves both
         * composites usable.
         */
        override fun onDestroy() {
            super.onDestroy()
            documentMessagingAppTrackingSubs.clear()
            clientMessagingAppTrackingSubs.clear()
        }

        /**
         * Merges all home events into view states, starting from and updating the cached state.
         */
        private fun mapEventsToViewState(
            notificationCountEvents: Observable<HomeEvent.NotificationEvent>,
            businessNameEvents: Observable<HomeEvent.BusinessNameEvent>,
            todayEvents: Observable<HomeEvent.TodayEvent>,
            documentEvents: Observable<HomeEvent.DocumentEvent.HistoryUpdated>,
            taskEvents: Observable<HomeEvent.TaskListEvent>,
            alertBannerEvents: Observable<HomeEvent.AlertBannerEvent>,
            createNewEvents: Observable<HomeEvent.CreateNewOpenEvent>,
            actionCardItems: Observable<HomeEvent.ActionCardEvent.Cards>,
            abandonedInvoiceCard: Observable<HomeEvent.AbandonedInvoiceEvent>,
            requiredInfoEvents: Observable<HomeEvent.DocumentEvent.DocumentRequireInfoCompleteEvent>
        ): Observable<HomeViewState> {
            // scan emits its seed first, so subscribers get viewStateCache at once; each following
            // event is applied by reduceState, and doOnNext stores the result for the next bind.
            return Observable
                .mergeArray<HomeEvent>(
                    notificationCountEvents,
                    businessNameEvents,
                    todayEvents,
                    documentEvents,
                    taskEvents,
                    alertBannerEvents,
                    createNewEvents,
                    actionCardItems,
                    abandonedInvoiceCard,
                    requiredInfoEvents
                )
                .scan(viewStateCache, ::reduceState)
                .doOnNext { viewStateCache = it }
        }

        /**
         * Applies a single [HomeEvent] to the current [HomeViewState].
         */
        private fun reduceState(
            state: HomeViewState,
            event: HomeEvent
        ): HomeViewState {
            // Event types not listed here, including other DocumentEvent subtypes, return the
            // state unchanged.
            return when (event) {
                is HomeEvent.AlertBannerEvent -> state.copy(alertData = event.alertData)
                is HomeEvent.NotificationEvent -> state.copy(notificationCount = event.count)
                is HomeEvent.BusinessNameEvent -> state.copy(businessName = event.businessName)
                is HomeEvent.TodayEvent -> {
                    // The mapper is chosen from the number of today documents and the insight
                    // flag, and it decides which layout branch below is used.
                    val insightsHubMapper: InsightsHubMapper = insightsPresenter.getMapper(
                        event.documents.size,
                        event.insight
                    )

                    val paymentRevenueMapper: PaymentRevenueMapper =
                        paymentRevenueUseCase.getMapper(event.paymentRevenue)

                    val instantPayoutMapper = instantPayoutHomeCardPresenter
                        .getMapper(event.instantPayout)

                    val paymentRevenueItems = paymentRevenueMapper.showPaymentRevenueSection()
                    val instantPayoutHomeItems = instantPayoutMapper.showInstantPayoutHomeSection()

                    // When insights and documents are shown, the order is insights, instant
                    // payout, payment revenue, invoices (with an optional header first) and then
                    // feedback. Two documents with a header and feedback allowed give insights,
                    // payout, revenue, header, doc1, doc2, Feedback.
                    val items = when (insightsHubMapper.isShowInsightsAndDocuments()) {
                        true -> {
                            val invoices = event.documents
                                .map<Document, HomeItem> { HomeItem.DocumentData(it) }
                                .toMutableList()
                                .also { s ->
                                    insightsHubMapper.getInvoiceHeader()?.let {
                                        // Index 0 puts the header before the first document.
                                        s.add(0, it)
                                    }
                                }

                            val feedback = if (event.feedbackAllowed) listOf(HomeItem.Feedback)
                            else emptyList()

                            val insightsItems =
                                insightsHubMapper
                                    .getInsightsItems(
                                        event.overdueInvoices,
                                        event.unpaidInvoices
                                    )

                            // This runs on every TodayEvent that yields instant payout items, so
                            // the presented event is tracked on every today update, unlike action
                            // cards, which are tracked once per type.
                            if (instantPayoutHomeItems.isNotEmpty()) {
                                actionCardTracking.provideTrackable(TrackingObject.ActionCard(InputIdentifier.KnownActionCard.INSTANT_PAYOUT))
                                actionCardTracking.trackAction(
                                    TrackingAction.Presented(),
                                    extraDataMapping = { instantPayoutMapper.addTrackingData(this, event.instantPayout) }
                                )
                            }

                            insightsItems + instantPayoutHomeItems + paymentRevenueItems + invoices + feedback
                        }
                        false -> {
                            // While loading, the today list is emptied; otherwise the mapper
                            // builds the list from todayAllowed and the payout and revenue items.
                            if (event.isLoading) {
                                emptyList()
                            } else {
                                insightsHubMapper.getInsightsWithEmptyDocuments(
                                    event.todayAllowed,
                                    instantPayoutHomeItems + paymentRevenueItems,
                                )
                            }
                        }
                    }

                    // The header and loading flag are replaced on every TodayEvent, even when the
                    // item list did not change.
                    state.copy(
                        todayItems = items,
                        isLoading = event.isLoading,
                        todayHeader = event.header
                    )
                }

                is HomeEvent.DocumentEvent.HistoryUpdated -> {
                    // Only the document whose _id equals the history's localId gets the new
                    // history, and its readyToSend flag is kept.
                    state.copy(todayItems = state.todayItems.map {
                        if (it is HomeItem.DocumentData &&
                            it.document._id == event.history.localId
                        ) {
                            HomeItem.DocumentData(it.document, event.history, it.readyToSend)
                        } else {
                            it
                        }
                    })
                }
                is HomeEvent.TaskListEvent -> {
                    // Tasks are ordered by state and then by type, so tasks in the same state
                    // always appear in a stable order.
                    state.copy(
                        tasks = event.taskList
                            .sortedWith(compareBy<TaskList.TaskItem> { it.state }.thenBy { it.type }),
                    )
                }
                is HomeEvent.CreateNewOpenEvent -> {
                    // The create menu state is rebuilt from the open flag and the jobs flag
                    // carried by each event.
                    state.copy(
                        createViewState =
                        CreateViewState.forJobs(
                            event.isOpen,
                            event.isJobsEnabled,
                        )
                    )
                }
                is HomeEvent.ActionCardEvent.Cards -> {
                    state.copy(
                        actionCards = event.actionCards
                    )
                }
                is HomeEvent.AbandonedInvoiceEvent.Card -> {
                    state.copy(abandonedInvoice = event.data)
                }
                is HomeEvent.AbandonedInvoiceEvent.Empty -> {
                    state.copy(abandonedInvoice = null)
                }
                is HomeEvent.DocumentEvent.MarkAsSentCompleted -> {
                    state.copy(todayItems = state.todayItems.map { item ->
                        when {
                            item is HomeItem.DocumentData && item.document._id == event.documentId ->
                                HomeItem.DocumentData(item.document, readyToSend = item.readyToSend)
                            else -> item
                        }
                    })
                }
                is HomeEvent.DocumentEvent.DocumentRequireInfoCompleteEvent -> {
                    // Sets readyToSend from the event for the matching document; the other
                    // constructor argument is left at its default.
                    state.copy(todayItems = state.todayItems.map { item ->
                        when {
                            item is HomeItem.DocumentData && item.document._id == event.documentId ->
                                HomeItem.DocumentData(item.document, readyToSend = event.isComplete)
                            else -> item
                        }
                    })
                }
                else -> state
            }
        }

        /**
         * Tracks each metric click using the metric's type string as the button identifier, with
         * no extra data.
         */
        private fun Observable<HomeItem.InsightsItem.Metric>.onNextTrackInsight(): Observable<HomeItem.InsightsItem.Metric> {
            return this.doOnNext {
                trackAction(
                    TrackingAction.ButtonTapped(it.metric.typeString),
                    extraDataMapping = { }
                )
            }
        }

        /**
         * The payment options extra field is added only for the one PaymentRevenueSettings subtype
         * checked here; other subtypes are tracked with the button only.
         */
        private fun trackPaymentRevenue(
            paymentRevenueSettings: PaymentRevenueRepository.PaymentRevenueSettings
        ) {
            trackAction(
                TrackingAction.ButtonTapped(InputIdentifier.Button.CLIENT_PAYMENT_OPTIONS)
            ) {
                if (paymentRevenueSettings is PaymentRevenueRepository.PaymentRevenueSettings.Stripe) {
                    put(
                        InputIdentifier.ExtraData.PAYMENT_OPTIONS.trackingValue,
                        paymentRevenueSettings.paymentStage.settingType
                    )
                }
            }
        }

        /**
         * Picks at most one hero Action Card and one non-hero Action Card: the first of each found in [cards].
         *
         * @return A list of up to two Action Cards to show
         */
        @VisibleForTesting
        fun filterActionCardsToShow(cards: List<ActionCard>): List<ActionCard> {
            // The two flags are captured by the filter lambda, so the list order decides which
            // card wins. [hero1, card1, hero2, card2] gives [hero1, card1]; an empty list gives an
            // empty list.
            var heroFound = false
            var nonHeroFound = false
            return cards
                .filter { card ->
                    when {
                        card.isHero -> {
                            if (!heroFound) {
                                heroFound = true
                                true
                            } else {
                                false
                            }
                        }
                        else -> {
                            if (!nonHeroFound) {
                                nonHeroFound = true
                                true
                            } else {
                                false
                            }
                        }
                    }
                }
        }
    }
}
