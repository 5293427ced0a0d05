/*
 * Runs the home page as a view, a view-model contract and a presenter joined by Rx streams. The
 * controller turns clicks, swipes, toolbar menu taps and list-row events into the streams of an
 * anonymous ViewModel, and binds each list row according to the type of its data binding. The
 * presenter's bind subscribes to those streams along with DAO queries, network calls, feature
 * flags and several sub-presenters. It folds every resulting HomeEvent into a HomeViewState with a
 * scan and pushes each state to the view model's render consumer, while its other subscriptions
 * navigate, track and queue background jobs. The presenter keeps the last state between binds, and
 * the published streams in bind are connected only after all of their subscribers are attached.
 */
package com.evmemex.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.ColorStateList
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE

import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.Composable
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.shape.ShapeAppearanceModel
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.evmemex.AdapterViewModel
import com.evmemex.BottomSheetMenuViewModel
import com.evmemex.Consumer
import com.evmemex.bindDimenPixelSize
import com.evmemex.bindInt
import com.evmemex.bindString
import com.evmemex.getColorFromAttribute
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.Locales
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.fromHtml
import com.evmemex.app.databinding.DatabindingHomeSectionTitleBinding
import com.evmemex.app.databinding.DatabindingInsightContainerBinding
import com.evmemex.app.databinding.IncludeItemTodayReportBinding
import com.evmemex.app.databinding.IncludeTodayFeedbackBinding
import com.evmemex.app.databinding.ListItemAbandonedInvoiceCardBinding
import com.evmemex.app.databinding.ListItemActionCardBinding
import com.evmemex.app.databinding.ListItemAlertBannerBinding
import com.evmemex.app.databinding.ListItemCashflowIanavCardBinding
import com.evmemex.app.databinding.ListItemHomeExperimentBusinessNameBinding
import com.evmemex.app.databinding.ListItemHomeHeaderBinding
import com.evmemex.app.databinding.ListItemInstantPayoutCardBinding
import com.evmemex.app.databinding.ListItemTaskCardBinding
import com.evmemex.app.databinding.ListItemTodayDocumentBinding
import com.evmemex.app.databinding.PageHomeBinding
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.controller.ControllerEvent
import com.evmemex.datastore.model.TaskList
import com.evmemex.datastore.model.docType
import com.evmemex.datastore.model.localizedName
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.document.DefaultPaymentReceiptsViewModel
import com.evmemex.document.MarkAsSentViewModel
import com.evmemex.document.PaymentReceiptsViewModel
import com.evmemex.document.SimpleMarkAsSentViewModel
import com.evmemex.document.actions.DocumentSendViewModel
import com.evmemex.document.actions.DocumentSendViewModelImpl
import com.evmemex.drawable.BulkCheckBgDrawable
import com.evmemex.home.insights.ui.InsightsView
import com.evmemex.home.insights.ui.InsightsViewModel
import com.evmemex.home.instantpayout.InstantPayoutHomeCardUiData
import com.evmemex.home.ui.HomeEvent
import com.evmemex.home.ui.HomeItem
import com.evmemex.home.ui.HomeViewState
import com.evmemex.home.ui.InsightsItemUi
import com.evmemex.home.ui.PaymentRevenueCardWidgetData
import com.evmemex.home.ui.ReportType
import com.evmemex.invoice2goplus.R
import com.evmemex.main.MainNavigation
import com.evmemex.page.enableToolbarBack
import com.evmemex.payments.i2gmoney.utils.PaymentProhibitedAccountDialog
import com.evmemex.payments.i2gmoney.utils.SimplePaymentProhibitedAccountDialog
import com.evmemex.rebar.ui.components.ImageSource
import com.evmemex.rebar.ui.components.message.EducationalPanelData
import com.evmemex.renderable.RenderableViewModel
import com.evmemex.renderable.SimpleRenderableViewModel
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.today.Today
import com.evmemex.today.TodayDocumentHistoryAdapter
import com.evmemex.today.TodayDocumentHistoryItemDecoration
import com.evmemex.today.TodayItemDecoration
import com.evmemex.tooltip.TooltipController
import com.evmemex.uipattern.AutoBannerViewModel
import com.evmemex.uipattern.BannerViewModel
import com.evmemex.uipattern.BottomSheetLoadingViewModel
import com.evmemex.uipattern.ContextualLoadingViewModel
import com.evmemex.uipattern.ListStateManager
import com.evmemex.uipattern.ListStateManagerDelegate
import com.evmemex.uipattern.MessagingViewModel
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.SimpleBottomSheetMenuViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimpleMessagingViewModel
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.DeleteItemTouchHelperCallback
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.rx.clicks
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

import java.util.Locale
import java.util.concurrent.TimeUnit

import android.view.Gravity
import androidx.annotation.VisibleForTesting
import com.birbit.android.jobqueue.JobManager
import com.evmemex.I2GEnvironment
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
import com.evmemex.datastore.model.TaskListDao
import com.evmemex.datastore.model.createListSummariesJob
import com.evmemex.datastore.model.getFeatureSetStream
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.Banner
import com.evmemex.deeplink.DeepLink
import com.evmemex.di.DI
import com.evmemex.document.DocumentList
import com.evmemex.document.actions.DocumentActions
import com.evmemex.document.edit.EditDocument
import com.evmemex.expenses.EditExpense
import com.evmemex.growth.getDeepLinkFor
import com.evmemex.helpcenter.OpenTicket
import com.evmemex.helpcenter.ZendeskHelper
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
import com.evmemex.jobs.pages.create.ui.JobsCreateController
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.network.bindOfflineMessage
import com.evmemex.notifications.NotificationsPage
import com.evmemex.payments.i2gmoney.banklinking.data.BankLinkingTriggerReason
import com.evmemex.payments.instant.InstantPayoutChecksPresenter
import com.evmemex.payments.instant.InstantPayoutRoutes
import com.evmemex.payments.i2gmoney.instantpayout.InstantPayoutGetStartedRoute
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.Optional
import com.evmemex.rx.addTo
import com.evmemex.rx.bind
import com.evmemex.rx.filterPresent
import com.evmemex.rx.filterTrue
import com.evmemex.rx.onCompleteEmit
import com.evmemex.rx.onTerminateEmitUnit
import com.evmemex.rx.takeLatestFrom
import com.evmemex.rx.toPair
import com.evmemex.search.GlobalSearchPage
import com.evmemex.settings.ClientPaymentOptions
import com.evmemex.settings.SettingsIndex
import com.evmemex.tooltip.KnownTooltips
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.utils.exhaustive
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
// .2 imported io.reactivex.functions.Consumer; the members bound with bind() take com.evmemex.Consumer

object Home
{
    // Hosts the home page. The ListStateManager delegate keeps the list's scroll state across
    // view-state saves, and the adapter, relays, subject and decorations declared below are fields
    // of the controller, so they outlive any single view model that viewModel() builds around
    // them.
    class Controller( args: Bundle? = null )
        : BaseDataBindingController<ViewModel, PageHomeBinding>( args ),
        ListStateManager by ListStateManagerDelegate()
    {
        override val mainNavId = MainNavigation.NavItem.HOME.id
        override val layoutId = R.layout.page_home
        /**
         * Each controller creates its own Presenter, so presenter state such as the cached view
         * state and the set of action cards already tracked lives exactly as long as this
         * controller instance.
         */
        override val presenter = Presenter()

        override val toolbarTitle by bindString( R.string.home_title )

        override val menuResId = R.menu.home

        override fun setupToolbar( toolbar: Toolbar )
        {
            super.setupToolbar( toolbar )

            // The back arrow is shown only when the page is not hosted by the main navigation
            // controller, that is, when it has been pushed as a page of its own.
            if ( parentController !is MainNavigation.Controller ) {
                enableToolbarBack( toolbar )
            }
        }

        /**
         * Builds the view model as one anonymous object that delegates most interfaces to simple
         * implementations bound to the activity, the adapter and the data binding. Each
         * `activity!!` throws a NullPointerException if this runs while the controller has no
         * activity, and the dataBinding reads mean the binding must already exist when this is
         * called.
         */
        override fun viewModel(): ViewModel = object : ViewModel,
            DocumentSendViewModel by DocumentSendViewModelImpl( activity!! ),
            AdapterViewModel<HomeItem, ViewDataBinding> by SimpleAdapterViewModel( adapter, updateBindingFunc ),
            ErrorViewModel by SimpleErrorViewModel.INSTANCE,
            BottomSheetMenuViewModel by SimpleBottomSheetMenuViewModel( activity!! ),
            LoadingViewModel by SimpleLoadingViewModel( activity!! ),
            RenderableViewModel by SimpleRenderableViewModel( this@Controller ),
            MessagingViewModel by SimpleMessagingViewModel( this@Controller ),
            PageResultViewModel<Any> by SimplePageResultViewModel(),
            PaymentReceiptsViewModel by DefaultPaymentReceiptsViewModel( activity!! ),
            MarkAsSentViewModel by SimpleMarkAsSentViewModel( activity ),
            BannerViewModel by AutoBannerViewModel( dataBinding ),
            InsightsView by InsightsViewModel(
                swipeRefreshLayout = dataBinding.swipeRefreshLayout,
                adapter = adapter
            ),
            PaymentProhibitedAccountDialog by SimplePaymentProhibitedAccountDialog( activity!! )
        {
            // History requests pushed into showHistorySubject by the row binder become
            // ShowHistory-style events here and are merged with the document-row events the
            // adapter reports for today's document items.
            override val documentEvents: Observable<HomeEvent.DocumentEvent> =
                Observable.merge(
                    showHistorySubject
                        .hide()
                        .map { HomeShowHistory( it ) },

                    adapter.eventsWithAdapterItem( HomeTodayDocumentFilter, HomeDocumentEvents )
                        .map { HomeDocumentEventSelector( it ) }
                )

            // Each of the five create-menu buttons produces its own create event; the presenter
            // maps the event type to the page it opens and also closes the menu.
            override val createNewClicks =
                Observable.mergeArray(
                    dataBinding
                        .createInvoice
                        .clicks()
                        .map { HomeCreateNewInvoice( it ) },
                    dataBinding
                        .createEstimate
                        .clicks()
                        .map { HomeCreateNewEstimate( it ) },
                    dataBinding
                        .createClient
                        .clicks()
                        .map { HomeCreateNewClient( it ) },
                    dataBinding
                        .createExpense
                        .clicks()
                        .map { HomeCreateNewExpense( it ) },
                    dataBinding
                        .createJob
                        .clicks()
                        .map { HomeCreateNewJob( it ) }
                )

            // Emits whether the create menu should open: a tap on the open menu closes it.
            override val fabClicks: Observable<Boolean> =
                dataBinding
                    .create
                    .clicks()
                    .map { !dataBinding.create.isExpanded }

            // A getter, so every read rebuilds the stream and, as a side effect, stores the parent
            // navigation's dim overlay in bottomNavDimView; expandFab can only dim that overlay
            // after this has been read. Outside the main navigation the lookup yields null and
            // only the page's own overlay is listened to.
            override val dismissCreate: Observable<Boolean>
                get()
                {
                    bottomNavDimView =
                        ( parentController as? MainNavigation.Controller )
                            ?.viewBinding
                            ?.dimOverlay

                    // A tap on either overlay means "close the create menu", so both are turned
                    // into false, the same open flag that fabClicks sends.
                    return dataBinding.dimOverlay
                        .clicks()
                        .mergeWith(
                            bottomNavDimView
                                ?.clicks()
                                ?: Observable.empty()
                        )
                        .map { false }
                }

            // Only taps on report rows pass the filter, and the selector turns each into the
            // ReportType the presenter hands to the today presenter.
            override val reportsClicks =
                adapter.eventsWithAdapterItem( ReportsItemFilter, ReportClicks )
                .map { ReportTypeSelector( it ) }

            // The tapped item carries no data the presenter needs, so the event is reduced to
            // Unit.
            override val upgradeClicks =
                adapter.eventsWithAdapterItem( UpgradeItemFilter, UpgradeClicksSelector )
                .map { Unit }

            // The three toolbar menu items are exposed as plain Unit streams; the presenter tracks
            // and navigates on each.
            override val searchClicks =
                menuItemClicks( R.id.menu_search )
                    .map { Unit }

            override val notificationClicks =
                menuItemClicks( R.id.menu_notification )
                    .map { Unit }

            override val accountMenuClicks =
                menuItemClicks( R.id.menu_account )
                    .map { Unit }

            // throttleFirst on the main thread drops repeat taps: taps at 0 ms and 300 ms give one
            // event, and a further tap at 600 ms gives a second one.
            override val feedbackClicks =
                adapter.eventsWithAdapterItem( HomeFeedbackFilter, HomeFeedbackClicks )
                .map { Unit }
                .throttleFirst( 500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread() )

            // The selector yields the banner's text, which the presenter treats as a deep link
            // string to track and execute.
            override val alertBannerClicks =
                adapter.eventsWithAdapterItem( HomeAlertBannerFilter, HomeAlertBannerClicks )
                .map { HomeAlertBannerTextSelector( it ) }

            // Tooltip presented, dismissed and call-to-action events come from the tooltip
            // controller that onAttach feeds with Show events.
            override val tooltipActions = tooltipController.actions()

            // Action-card rows report taps here; the presenter splits them into Action and Dismiss
            // events.
            override val actionCardEvents = adapter
                .eventsWithAdapterItem( HomeControllerActionCardFilter, HomeControllerActionCardEvents )
                .map { HomeControllerActionCardSelect( it ) }

            // Abandoned-invoice card events; the presenter only acts on the Action type among
            // them.
            override val abandonedInvoiceCardClicks: Observable<HomeEvent.AbandonedInvoiceEvent> = adapter
                .eventsWithAdapterItem( HomeControllerAbandonedInvoiceCardFilter, HomeControllerAbandonedInvoiceCardEvents )
                .map { HomeControllerAbandonedInvoiceCardSelect( it ) }

            // Every HomeViewState from the presenter is handed to a RenderHandler built for this
            // controller, which draws it onto the page.
            override val render = RxUi.ui<HomeViewState> {
                RenderHandler( this@Controller )( it )
            }

            // A bottom-sheet loading view model; the presenter uses its showSuccess for the
            // completed-tasks message.
            override val contextualLoadingViewModel: ContextualLoadingViewModel = BottomSheetLoadingViewModel( activity!! )

            // Swipes are accepted only on rows whose item is a TaskItem, so other rows never
            // produce a swipe event here; taps on task cards are merged into the same stream.
            override val taskEvents = Observable.mergeArray<HomeEvent.TaskEvent>(
                adapter
                    .itemSwipes { ( holder, _ ) -> holder.item is HomeItem.TaskItem }
                    .map { TaskSwipeMapper( it ) },
                adapter
                    .eventsWithAdapterItem( TaskCardFilter, TaskCardClicks )
                    .map { TaskClickMapper( it ) }
            )

            // Asks to confirm deleting one item, using the bulk-delete plural with a quantity of
            // 1.
            override val showDeleteTaskItemConfirmation = showConfirmationDialog(
                activity!!,
                null,
                StringInfo( R.plurals.bulk_delete_confirm_message, quantity = 1 ),
                StringInfo( R.string.ok ),
                StringInfo( R.string.cancel )
            )

            // Receives a list position whose row should be redrawn; the presenter sends it when a
            // task swipe is cancelled.
            override val refreshHomeItem = RxUi.ui<Int> {
                RefreshHomeItemHandler( this@Controller )( it )
            }

            // Emits the device root check once, computed when this view model is created; the
            // presenter also requires debug mode to be off before it acts on it.
            override val triggerAlertRootedDevice =
                Observable.just( CommonUtils.isRooted() )

            override val showRootedDeviceAlertDialog =
                showConfirmationDialog(
                    activity!!,
                    StringInfo( R.string.root_detection_dialog_title ),
                    StringInfo( R.string.root_detection_dialog_message ),
                    StringInfo( R.string.root_detection_dialog_positive )
                )

            // Shown by onInstantPayoutA below, which the instant payout checks presenter calls
            // through its first callback.
            override val showRtpIneligibleDialog =
                showConfirmationDialog(
                    activity!!,
                    StringInfo( R.string.instant_payout_home_rtp_ineligible_dialog_title ),
                    StringInfo( R.string.instant_payout_home_rtp_ineligible_dialog_description ),
                    StringInfo( R.string.instant_payout_home_rtp_ineligible_dialog_positive ),
                    StringInfo( R.string.cancel )
                )

            // Receives the metadata map built after the user confirms contacting support.
            override val showAdaChat = RxUi.ui<Map<String, String>> {
                AdaChatHandler( this@Controller )( it )
            }

            // hide() hands out the relay as a plain Observable, so subscribers cannot push into
            // it; only code holding the relay itself can emit clicks.
            override val paymentRevenueCardClicks =
                paymentRevenueCardClicksRelay.hide()

            override val instantPayoutGetItNowClicks =
                instantPayoutGetItNowClicksRelay.hide()

            override val instantPayoutInfoClicks =
                instantPayoutInfoClicksRelay.hide()

            // The presenter pairs the top-level banner query result with the banner event, and
            // that is the shape this unchecked cast assumes before the pair is handed to
            // AlertBannerDeepLinkSource.
            @Suppress("UNCHECKED_CAST")
            override fun alertBanner( bannerAndEvent: Pair<*, HomeEvent.AlertBannerEvent> ): Observable<Optional<DeepLink>> =
                Observable.wrap(
                    AlertBannerDeepLinkSource( this )( bannerAndEvent as Pair<QueryDaoCall.QueryResult<Banner>, HomeEvent.AlertBannerEvent> )
                ) as Observable<Optional<DeepLink>>

            // Returns the same dialog stream each time; the presenter subscribes to it through
            // switchMap once the other root-alert conditions pass.
            override fun rootedDeviceOk(): Observable<Boolean> = showRootedDeviceAlertDialog

            // A confirmed deletion removes the task; a cancelled one redraws the swiped row.
            override fun swipeResult( swipe: HomeEvent.TaskEvent.Swipe, presenter: Presenter ): Observable<Pair<Boolean, Int>> =
                showDeleteTaskItemConfirmation
                    .take( 1 )
                    .switchMap { SwipeDeletionConfirmer( presenter, swipe.task._id, swipe )( it ) }
                    .map { ( _, deleted ) -> !deleted to swipe.homeItemPosition }

            // Called by the instant payout checks presenter through its first callback.
            override fun onInstantPayoutA(): Observable<Boolean> = showRtpIneligibleDialog

            // Called through the checks presenter's second callback; the dialog is tracked with
            // the presenter's home dialog tracker.
            override fun onInstantPayoutB() = showProhibitedAccountDialog( presenter.homeDialogTracking )
        }

        override fun onAttach( view: View )
        {
            super.onAttach( view )

            // Tooltip requests from the global bus are handled only while the view is attached,
            // and only Show events act, by passing their tooltips to the tooltip controller.
            Bus.Tooltips.asObservable()
                .bindToController( ControllerEvent.DETACH )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe {
                    when ( it ) {
                        is Bus.Tooltips.Event.Show -> tooltipController.show( it.tooltips )
                        else                       -> Unit /* Do nothing */
                    }
                }
        }

        override fun onPostCreateView( view: View )
        {
            super.onPostCreateView( view )

            // Attaches the adapter to the list with a swipe-to-delete touch helper, whose filter
            // decides which rows may be swiped, plus the document-row decoration and a divider
            // decoration.
            adapter.attach(
                controller          = this,
                recyclerView        = dataBinding.list,
                touchHelperCallback = DeleteItemTouchHelperCallback( filter = HomeControllerPostCreateViewFilter ),
                itemDecorations     = *arrayOf<RecyclerView.ItemDecoration>(
                    docItemDecoration,
                    HomeItemsDividerDecoration( view.context )
                )
            )
        }

        override fun onRestoreViewState( view: View, savedViewState: Bundle )
        {
            super.onRestoreViewState( view, savedViewState )

            // Hands the saved bundle to the list-state delegate, which holds on to the scroll
            // state so it can be applied once the list has data again.
            captureListState( savedViewState )
        }

        override fun onSaveViewState( view: View, outState: Bundle )
        {
            super.onSaveViewState( view, outState )

            // The cast assumes the list uses a LinearLayoutManager; any other layout manager would
            // throw a ClassCastException here.
            saveListState( dataBinding.list.layoutManager as LinearLayoutManager, outState )
        }

        /**
         * Opens or closes the create menu and dims or undims both the page overlay and the
         * bottom-navigation overlay together; the second is null, and so skipped, until
         * dismissCreate has been read.
         */
        internal fun expandFab( isExpanding: Boolean )
        {
            showCreateMenu( isExpanding )

            dimView( dataBinding.dimOverlay, isExpanding )
            dimView( bottomNavDimView, isExpanding )
        }

        /**
         * Set only by the dismissCreate getter; it stays null when the page is not inside the main
         * navigation.
         */
        private var bottomNavDimView: View? = null

        private fun showCreateMenu( show: Boolean )
        {
            // Stores the open state on the create button, which the fabClicks mapping reads to
            // decide whether the next tap opens or closes the menu.
            dataBinding.create.isExpanded = show
            // No view follows the button's expanded state, so the column of choices is shown and hidden here.
            ( dataBinding.createInvoice.parent as View ).visibility = if ( show ) VISIBLE else INVISIBLE
        }

        /**
         * Dimming starts from alpha 0 with the view visible and fades in to 0.4; undimming fades
         * out to 0 and then hides the view; a null view is ignored.
         */
        private fun dimView( view: View?, dim: Boolean )
        {
            view?.apply {
                when ( dim ) {
                    true  -> {
                        alpha = 0f
                        visibility = VISIBLE

                        // setListener(null) drops a GONE listener left over from an earlier
                        // fade-out, so that listener cannot hide the overlay when this fade-in
                        // ends.
                        animate()
                            .alpha( 0.4f )
                            .setDuration( animationDuration.toLong() )
                            .setListener( null )
                    }
                    false -> {
                        animate()
                            .alpha( 0f )
                            .setDuration( animationDuration.toLong() )
                            .setListener( object : AnimatorListenerAdapter()
                            {
                                // The listener fires only when the fade-out runs to its end, and
                                // only then is the overlay taken out of layout and touch handling.
                                override fun onAnimationEnd( animation: Animator )
                                {
                                    // Once the dim is faded out, set visibility to GONE
                                    visibility = GONE
                                }
                            } )
                    }
                }
            }
        }

        // Pairs of layout position and document id whose history still has to be requested
        private val constructedLayoutPositionSet = mutableSetOf<Pair<Int, String>>()
        /**
         * Carries ids of documents whose history should be loaded; it feeds documentEvents and is
         * fed by the document-row binder.
         */
        private val showHistorySubject = PublishSubject.create<String>()

        /**
         * These three relays receive the card taps; the view model exposes each of them through
         * hide().
         */
        internal val paymentRevenueCardClicksRelay = PublishRelay.create<Unit>()
        internal val instantPayoutGetItNowClicksRelay = PublishRelay.create<Unit>()
        internal val instantPayoutInfoClicksRelay = PublishRelay.create<Unit>()


        /**
         * Also added to the list in onPostCreateView; it is internal so other code in the module
         * can use the same decoration instance.
         */
        internal val docItemDecoration = TodayItemDecoration()
        /**
         * One instance is shared by the nested history list of every document row; each nested
         * list adds it only when that list has no decoration yet.
         */
        private val historyItemDecoration = TodayDocumentHistoryItemDecoration()

        /**
         * Each item names its own layout and stable id.
         */
        @Suppress("UNCHECKED_CAST")
        internal val adapter = RxDataAdapter<HomeItem, ViewDataBinding>(
            { data, position -> HomeControllerAdapterLayoutRes( data as List<HomeItem>, position )!! },
            { data, position -> HomeControllerAdapterStableId( data as List<HomeItem>, position ) }
        )

        /**
         * Binds one row at a time by the type of its data binding. Each branch casts the item to
         * the HomeItem type its layout expects, so an item paired with the wrong layout throws a
         * ClassCastException, and a binding type not listed here is left untouched.
         */
        private val updateBindingFunc: ( ViewDataBinding, AdapterItem<HomeItem, out ViewDataBinding> ) -> Unit =
            { _, item ->
                val( homeItem, binding ) = item

                when ( binding ) {
                    is ListItemHomeHeaderBinding -> {
                        binding.headerText = ( homeItem as HomeItem.HeaderItem ).content
                    }
                    is ListItemHomeExperimentBusinessNameBinding -> {
                        binding.businessName = ( homeItem as HomeItem.BusinessName ).businessName
                    }
                    is DatabindingHomeSectionTitleBinding -> {
                        binding.sectionTitle.text = ( homeItem as HomeItem.InvoiceHeader ).sectionTitle
                    }
                    is DatabindingInsightContainerBinding -> {
                        InsightsItemUi.setInsightsItem( binding, homeItem as HomeItem.InsightsItem )
                    }
                    is ListItemTaskCardBinding -> {

                        // The adapter's full data set, which is needed to find the first and last
                        // task items among all rows.
                        val dataSet = item.dataSet

                        // The first TaskItem in the list, or null when there is none; lastItem
                        // below is found the same way from the end.
                        val firstItem = dataSet
                            .filterIsInstance<HomeItem.TaskItem>()
                            .map { it }
                            .firstOrNull()

                        val lastItem = dataSet
                            .filterIsInstance<HomeItem.TaskItem>()
                            .map { it }
                            .lastOrNull()

                        val taskCardItem = homeItem as HomeItem.TaskItem
                        val taskItem = taskCardItem.item

                        // All four corner radii read the same card radius dimension, and the
                        // elevation reads the card elevation dimension, in pixels.
                        val topLeftRadius by bindDimenPixelSize( com.evmemex.jobs.R.dimen.card_radius )
                        val topRightRadius by bindDimenPixelSize( com.evmemex.jobs.R.dimen.card_radius )
                        val bottomRightRadius by bindDimenPixelSize( com.evmemex.jobs.R.dimen.card_radius )
                        val bottomLeftRadius by bindDimenPixelSize( com.evmemex.jobs.R.dimen.card_radius )
                        val cardElevation by bindDimenPixelSize( com.evmemex.jobs.R.dimen.card_elevation )

                        // Enabled and clickable are set on every bind because rows are recycled
                        // and a reused card may carry other values.
                        binding.enabled = true
                        val card = binding.card
                        val title = binding.title
                        val imgJobDone = binding.imgJobDone

                        card.isClickable = true
                        // Rounds the top corners of the first task card and the bottom corners of
                        // the last, and squares the cards in between, so consecutive tasks look
                        // like one card. With tasks A, B and C: A gets top corners, B none, C
                        // bottom. With a single task, the first branch matches before the last
                        // one, so only its top corners are rounded.
                        card.shapeAppearanceModel = when ( taskCardItem ) {
                            firstItem ->
                                ShapeAppearanceModel.Builder()
                                    .setTopLeftCornerSize( topLeftRadius.toFloat() )
                                    .setTopRightCornerSize( topRightRadius.toFloat() )
                                    .build()

                            lastItem ->
                                ShapeAppearanceModel.Builder()
                                    .setBottomLeftCornerSize( bottomLeftRadius.toFloat() )
                                    .setBottomRightCornerSize( bottomRightRadius.toFloat() )
                                    .build()

                            else ->
                                ShapeAppearanceModel.Builder()
                                    .setAllCornerSizes( 0f )
                                    .build()
                        }
                        // Content padding is cleared and elevation set on each bind, so a recycled
                        // card does not keep values from an earlier item.
                        card.setContentPadding( 0, 0, 0, 0 )
                        card.cardElevation = cardElevation.toFloat()

                        title.text = taskItem.content.title

                        // A completed task is struck through and drawn in the secondary text
                        // colour; any other task gets its layout colour back.
                        if ( title.tag == null ) title.tag = title.textColors
                        // The default colour is saved in the tag on the first bind, before any
                        // completed task can overwrite the text colour.
                        if ( taskItem.state == TaskList.TaskItem.TaskState.COMPLETED  )
                        {
                            // `or` adds only the strike-through flag and leaves the other paint
                            // flags as they are.
                            title.paintFlags = title.paintFlags or STRIKE_THRU_TEXT_FLAG
                            title.setTextColor( binding.root.context.getColorFromAttribute( com.evmemex.jobs.R.attr.secondaryTextColor ) )
                        }
                        else
                        {
                            // A recycled view may still carry the strike-through from a completed
                            // task, so it is cleared explicitly with `and` plus the inverted flag.
                            title.paintFlags = title.paintFlags and STRIKE_THRU_TEXT_FLAG.inv()
                            // Restores the ColorStateList saved in the tag; the cast holds because
                            // the tag is only ever set from textColors.
                            title.setTextColor( title.tag as ColorStateList )
                        }

                        // The check mark only reflects completion: it is neither clickable nor
                        // enabled, so taps go to the card instead.
                        imgJobDone.isChecked = taskItem.state == TaskList.TaskItem.TaskState.COMPLETED
                        imgJobDone.isClickable = false
                        imgJobDone.isEnabled = false
                        // A new check drawable is created on every bind.
                        imgJobDone.buttonDrawable = BulkCheckBgDrawable( binding.root.context )
                    }
                    is IncludeItemTodayReportBinding -> {
                        val data = homeItem as HomeItem.ReportData

                        // The report row is shown in the company currency taken from Locales.
                        binding.currency = Locales.companyCurrency
                        binding.data = Today.ViewState.ReportData(
                            data.overdueCount,
                            data.overdueAmount,
                            data.unpaidCount,
                            data.unpaidAmount,
                            false
                        )
                    }
                    is ListItemTodayDocumentBinding -> {
                        // When the item has no history yet, loading it is deferred until the list
                        // has laid out, so that the visible range can be measured.
                        val data = homeItem as HomeItem.DocumentData

                        binding.setData(Today.ViewState.DocumentData(
                            document = data.document,
                            history = data.history
                        ))

                        when ( data.history ) {
                            null -> {
                                // post runs the check after the current layout pass, when the
                                // layout manager's visible positions reflect this bind.
                                dataBinding.list.post {
                                    val lman = dataBinding.list.layoutManager as LinearLayoutManager

                                    // The range runs from the first visible position to one past
                                    // the last, so the row just below the screen is also treated
                                    // as visible. Example: first 2 and last 5 give 2..6; with
                                    // nothing visible both calls return -1 and the range is
                                    // -1..-1.
                                    val range = lman
                                        .findLastVisibleItemPosition()
                                        .let { last ->
                                            val lastPlus = last + if ( last > -1 ) 1 else 0

                                            lman.findFirstVisibleItemPosition()..lastPlus
                                        }

                                    // A row inside the range asks for its history at once and
                                    // leaves the pending set; a row outside the range is recorded
                                    // as pending under its position and document id.
                                    item.holder.layoutPosition
                                        .apply {
                                            when ( this in range ) {
                                                true -> {
                                                    showHistorySubject.onNext( data.document._id )
                                                    constructedLayoutPositionSet.remove( this to data.document._id )
                                                }
                                                else -> constructedLayoutPositionSet.add( this to data.document._id )
                                            }
                                        }

                                    // Every pending pair whose position is now in range has its
                                    // history requested too, so rows bound while off screen load
                                    // once a later bind finds them visible.
                                    constructedLayoutPositionSet
                                        .filter {
                                            it.first in range
                                        }
                                        .forEach {
                                            showHistorySubject.onNext( it.second )
                                        }
                                }
                            }
                            else -> {
                                // Once history is present, the nested list is set up lazily: the
                                // layout manager, decoration and adapter are each added only when
                                // missing, so rebinding a recycled row does not stack them.
                                binding.historyList.apply {
                                    // With nested scrolling off, the history list scrolls together
                                    // with the outer list instead of on its own.
                                    isNestedScrollingEnabled = false

                                    if ( layoutManager == null ) {
                                        val context = context
                                        layoutManager = LinearLayoutManager( context )
                                    }
                                    if ( itemDecorationCount == 0 ) {
                                        addItemDecoration( historyItemDecoration )
                                    }
                                    if ( adapter == null ) {
                                        adapter = TodayDocumentHistoryAdapter()
                                    }

                                    // Layout is unfrozen only while new history data is applied
                                    // and frozen again right after, so the nested list relays out
                                    // only on updates.
                                    isLayoutFrozen = false
                                    (adapter as TodayDocumentHistoryAdapter).updateData( data.history.histories )
                                    isLayoutFrozen = true
                                }
                            }
                        }

                        // Every bind resets scale, opacity and visibility to their resting values
                        // (endFraction is 1), so a recycled row always starts full size and
                        // opaque, with the card content shown and the mark-as-paid content hidden.
                        binding.root.apply {
                            scaleX = endFraction
                            scaleY = endFraction
                        }
                        binding.cardContent.apply {
                            visibility = VISIBLE
                            alpha = endFraction
                        }
                        binding.markAsPaidContent.visibility = INVISIBLE

                        // A null readyToSend leaves the label untouched; true shows it and false
                        // hides it. The presenter sends true when required info is completed and
                        // false five seconds later.
                        data.readyToSend?.let { readyToSend ->
                            binding.readyToSendLabel.text = StringInfo(
                                R.string.required_business_info_success_result_message,
                                data.document.docType.localizedName.toString().lowercase( Locale.ROOT )
                            )
                            binding.readyToSendLabel.visibility = if ( readyToSend ) VISIBLE else GONE
                        }
                    }
                    is ListItemAlertBannerBinding -> {
                        val data = ( homeItem as HomeItem.AlertBanner ).data

                        // A banner item without data leaves the alert view as it is.
                        data?.let { data ->
                            binding.actionAlert.onData( data )
                        }
                    }
                    is ListItemActionCardBinding -> {
                        val data = ( homeItem as HomeItem.ActionCardItem ).data

                        // Maps the action card into an educational panel, parsing the description
                        // from HTML; a dismiss button is offered only when the card allows
                        // dismissal, otherwise the negative button is null.
                        binding.educationalPanel.onData(
                            EducationalPanelData(
                                image = ImageSource.Url(data.imageUrl),
                                title = data.title,
                                description = data.description.fromHtml(),
                                positiveButton = data.actionText,
                                negativeButton = data.allowDismiss.let { dismiss ->
                                    when ( dismiss ) {
                                        true -> {
                                            StringInfo( R.string.dismiss )
                                        }
                                        false -> {
                                            null
                                        }
                                    }
                                }
                            )
                        )
                    }
                    is ListItemAbandonedInvoiceCardBinding -> {
                        val data = ( homeItem as HomeItem.AbandonedInvoiceCardItem ).data

                        // The card data converts itself into the panel data.
                        binding.educationalPanel.onData(
                            data.toHomeEducationPanel()
                        )
                    }
                    is IncludeTodayFeedbackBinding -> {
                        binding.sendFeedback.onData(
                            StringInfo( R.string.today_feedback_cta )
                        )
                    }
                    is ListItemInstantPayoutCardBinding -> {
                        val instantPayoutData = ( homeItem as HomeItem.InstantPayoutCard ).data
                        // setContent replaces the composition on each bind, so the card always
                        // shows the data of the item now bound.
                        binding.composeInstantPayout.setContent {
                            instantPayoutCardContent( instantPayoutData )
                        }
                    }
                    is ListItemCashflowIanavCardBinding -> {
                        val data = ( homeItem as HomeItem.PaymentRevenueCard ).data

                        // Each payment option becomes one widget item, with its percentage used as
                        // the segment weight of the bar.
                        val widgetData = PaymentRevenueCardWidgetData(
                            totalAmount = data.totalAmount,
                            timestamp = data.timestamp,
                            buttonTitle = R.string.cashflow_home_card_button_text,
                            itemsData = data.paymentOptions.map { item ->
                                PaymentRevenueCardWidgetData.ItemData(
                                    itemType = item.type,
                                    itemTitle = item.paymentTitle,
                                    itemAmount = item.paymentAmount,
                                    isEnabled = item.isEnabled,
                                    segmentWeight = item.percentage
                                )
                            }
                        )

                        binding.compose.setContent {
                            cashflowCardContent( widgetData )
                        }
                    }
                }
            }

        @Composable
        private fun instantPayoutCardContent( instantPayoutData: InstantPayoutHomeCardUiData )
        {
            // The card composable receives this controller along with the data.
            HomeControllerInstantPayoutCard( instantPayoutData, this )()
        }

        @Composable
        private fun cashflowCardContent( data: PaymentRevenueCardWidgetData )
        {
            // Same pattern as the instant payout card: the data and this controller go to the card
            // composable.
            HomeControllerPaymentRevenueCard( data, this )()
        }

        /**
         * The platform's short animation time, used by both the fade-in and the fade-out of the
         * dim overlays.
         */
        private val animationDuration by bindInt( android.R.integer.config_shortAnimTime )
        /**
         * The resting scale and opacity that document rows are reset to on each bind.
         */
        private val endFraction = 1f

        companion object
        {
            fun create() = Controller()
        }
    }



    // The contract between Controller and Presenter: the controller's anonymous object supplies
    // every stream and consumer here, and the presenter's bind reads them all.
    interface ViewModel : com.evmemex.ViewModel,
        DocumentSendViewModel,
        AdapterViewModel<HomeItem, ViewDataBinding>,
        ErrorViewModel,
        BottomSheetMenuViewModel,
        LoadingViewModel,
        RenderableViewModel,
        MessagingViewModel,
        PageResultViewModel<Any>,
        PaymentReceiptsViewModel,
        MarkAsSentViewModel,
        BannerViewModel,
        InsightsView,
        PaymentProhibitedAccountDialog {
        /* UI events */
        val render: Consumer<HomeViewState>

        /**
         * The presenter passes this to onTerminateEmitUnit on the notification fetch.
         */
        override val errorUi: io.reactivex.functions.Consumer<Throwable>

        /**
         * Emits whenever the user asks for updated content.
         */
        override val refresh: Observable<Unit>

        /* Navigation Events */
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
        override val overdueClicks: Observable<HomeItem.InsightsItem.Metric>

        /**
         * Emits the unpaid metric item when clicked.
         */
        override val unpaidClicks: Observable<HomeItem.InsightsItem.Metric>

        /**
         * Emits the unsent metric item when clicked.
         */
        override val unsentClicks: Observable<HomeItem.InsightsItem.Metric>

        /**
         * Emits the tax year metric item when clicked.
         */
        override val taxYearClicks: Observable<HomeItem.InsightsItem.Metric>
        /**
         * Merged in the presenter with overdue and tax-year clicks, all of which open the insights
         * details bottom sheet.
         */
        override val pendingEstimateClicks: Observable<HomeItem.InsightsItem.Metric>

        /**
         * Emits the insights header when the Reveal/Hide button is clicked.
         */
        override val revealHideInsightsButton: Observable<HomeItem.InsightsItem.Header>

        /**
         * Controller results
         */
        override val pageResults: Observable<out BaseController.PageResult<Any>>

        /**
         * Driven by the insights presenter's progress stream.
         */
        override fun toggleRefreshUi(show: Boolean)

        /**
         * Whether swipe-to-refresh is enabled.
         */
        override val enableSwipeToRefresh: Consumer<Boolean>

        /**
         * The disposable it returns is added to the presenter's subscriptions, so it is disposed
         * together with them.
         */
        override fun connectResults(): Disposable
        /**
         * Turns the banner query result paired with a banner event into an optional deep link;
         * present links are executed at once.
         */
        fun alertBanner(bannerAndEvent: Pair<*, HomeEvent.AlertBannerEvent>): Observable<Optional<DeepLink>>
        /**
         * Emits the banner's text, which the presenter uses as a deep link string.
         */
        val alertBannerClicks: Observable<String>

        val tooltipActions: Observable<TooltipController.ActionEvent>
        val contextualLoadingViewModel: ContextualLoadingViewModel
        /**
         * Receives the list position of a task row to redraw after a cancelled swipe.
         */
        val refreshHomeItem: Consumer<Int>

        val showAdaChat: Consumer<Map<String, String>>

        /**
         * Each confirmation is turned into support metadata, which is then passed to showAdaChat.
         */
        override val contactSupportConfirmed: Observable<Unit>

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

        /* Actions */
        val documentEvents: Observable<HomeEvent.DocumentEvent>

        /**
         * Task swipes and task card clicks together; the presenter publishes this stream and
         * splits it by type.
         */
        val taskEvents: Observable<HomeEvent.TaskEvent>
        /**
         * Used by swipeResult, which takes one answer per swipe.
         */
        val showDeleteTaskItemConfirmation: Observable<Boolean>
        val showRootedDeviceAlertDialog: Observable<Boolean>
        val showRtpIneligibleDialog: Observable<Boolean>

        val actionCardEvents: Observable<HomeEvent.ActionCardEvent>

        /**
         * Each click takes the current payment revenue settings once, tracks them when they are
         * present, and opens the client payment options page.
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
         * Called by the instant payout checks presenter; the answer of the dialog is emitted.
         */
        fun onInstantPayoutA(): Observable<Boolean>

        /**
         * Also called by the instant payout checks presenter; it shows the prohibited account
         * dialog.
         */
        fun onInstantPayoutB()

        /**
         * Only Action events are acted on; they open either the single invoice or the invoice
         * list.
         */
        val abandonedInvoiceCardClicks: Observable<HomeEvent.AbandonedInvoiceEvent>
    }



    // Builds every stream in bind, adding each subscription to the given CompositeDisposable. The
    // fields below hold the sub-presenters, the trackers and the last view state, which outlive a
    // single bind.
    class Presenter : com.evmemex.Presenter<ViewModel>,
        TrackingPresenter<TrackingObject.Home> by SimpleTrackingPresenter(ScreenName.HOME) {

        /**
         * Separate trackers for each kind of tracked object; all but the tada tracker report the
         * HOME screen.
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
        internal val homeDialogTracking =
            SimpleTrackingPresenter<TrackingObject.Dialog>(ScreenName.HOME, false)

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
        internal val taskItemDao: TaskItemDao by DI.providerDelegate()
        private val prefDao: PreferenceDao = DI.instance()
        private val actionCardDao: ActionCardDao by DI.providerDelegate()
        private val navigationBus: Bus<Bus.Navigation.Event> by DI.providerDelegate()
        /**
         * Built with this presenter's screen name and extra screen properties, which come from the
         * SimpleTrackingPresenter delegate.
         */
        private val todayPresenter =
            TodayPresenter(screenName, extraScreenProperties)
        private val insightsPresenter = InsightsPresenter()
        private val abandonedInvoicePresenter = AbandonedInvoicePresenter()

        /**
         * These two are handed to the today presenter's bindActions and cleared in onDestroy, not
         * with the subscriptions passed to bind.
         */
        private val documentMessagingAppTrackingSubs = CompositeDisposable()
        private val clientMessagingAppTrackingSubs = CompositeDisposable()
        /**
         * The seed of the state scan, replaced by every new state, so a later bind resumes from
         * the last rendered state instead of the default.
         */
        private var viewStateCache: HomeViewState = HomeViewState.DEFAULT

        // Action card types already tracked as presented
        private val presentedActionCards = mutableSetOf<String>()

        /**
         * Its debug flag keeps the rooted-device alert from showing in debug builds.
         */
        private val env: I2GEnvironment by DI.providerDelegate()

        private val paymentRevenueUseCase = PaymentRevenueUseCase()

        private val instantPayoutHomeCardPresenter = InstantPayoutHomeCardPresenter()

        private val instantPayoutChecksPresenter = InstantPayoutChecksPresenter()

        /**
         * Sets up every stream of the page. Published and replayed streams are connected near the
         * end, after their subscribers are attached, and the background jobs are queued last.
         */
        override fun bind(
            viewModel: ViewModel,
            subs: CompositeDisposable
        ) {
            // Returns an empty extra-data mapping, so the create-menu taps are tracked without
            // extra fields.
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

            // The home trackable is provided and "presented" is tracked on every bind.
            provideTrackable(TrackingObject.Home())
            trackAction(TrackingAction.Presented())
            taskListTracking.provideTrackable(TrackingObject.TaskList())
            tadaTracking.provideTrackable(TrackingObject.TaskListTada())

            // Published, so nothing flows until homeFeatureSet.connect() near the end of bind; by
            // then the action-card stream is subscribed and does not miss the first feature set.
            val homeFeatureSet = featureDao.getFeatureSetStream(FeatureSet.HOME).publish()

            // Task items that are not dismissed, turned into list events for the state scan and
            // for the first-time task list tracking at the end of bind.
            val taskListEvents = taskItemDao
                .allNotDismissed()
                .async()
                .filterValid()
                .takeResults()
                .map { HomeEvent.TaskListEvent(it) }

            // startWith(Unit) starts the local count of new notifications at once, without waiting
            // for the network fetch; each later item from the fetch restarts that count through
            // switchMap.
            val notificationCounts = apiManager
                .getNotifications()
                .onTerminateEmitUnit(viewModel.errorUi)
                .startWith(Unit)
                .switchMap {
                    notificationDao
                        .countNew()
                        .async()
                        .takeResults()
                }
                .map(HomeEvent::NotificationEvent)

            val paymentRevenueSettings = paymentRevenueUseCase.observePaymentRevenueSettings()
            val paymentRevenueFeatureAllowed = paymentRevenueUseCase.isPaymentRevenueFeatureAllowed()

            // Shared, so the payment revenue sync, the instant payout sync and the insights reload
            // all use one subscription to the refresh source.
            val refresh = viewModel.refresh.share()

            // startWith runs one sync at bind time and one after each refresh; switchMapSingle
            // drops a sync still running when a new refresh arrives.
            val syncPaymentRevenueAfterRefresh = refresh
                .startWith(Unit)
                .switchMapSingle {
                    paymentRevenueUseCase.syncPaymentRevenue()
                }
            subs += syncPaymentRevenueAfterRefresh.subscribe()

            // Each card tap takes the current settings once. Tracking happens only when they are
            // PaymentRevenueSettings, but the page opens either way.
            subs += viewModel.paymentRevenueCardClicks
                .switchMap {
                    paymentRevenueSettings.take(1)
                }
                .doOnNext { settings ->
                    if (settings is PaymentRevenueRepository.PaymentRevenueSettings) {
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

            // Same pattern as the payment revenue sync: once at bind and again after every
            // refresh, with an older run dropped by a newer one.
            val syncInstantPayoutAfterRefresh = refresh
                .startWith(Unit)
                .switchMapSingle {
                    instantPayoutHomeCardPresenter.syncInstantPayout()
                }
            subs += syncInstantPayoutAfterRefresh.subscribe()

            val instantPayoutEventData =
                instantPayoutHomeCardPresenter.observeEventData()

            // withLatestFrom drops taps made before the event data has emitted, and throttleFirst
            // drops repeat taps within 500 ms. The tap is tracked with the event data when it is
            // InstantPayoutHomeEventData, and without extra data otherwise.
            subs += viewModel
                .instantPayoutInfoClicks
                .withLatestFrom(instantPayoutEventData)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .doOnNext {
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
                    // Navigates through the static Bus.Navigation rather than the injected
                    // navigationBus.
                    Bus.Navigation.send(
                        Bus.Navigation.Event.GoTo(
                            InstantPayoutGetStartedRoute.getController()
                        )
                    )
                }

            // Tracked the same way as the info tap, then each tap is mapped to a check result by
            // mapClickToEvent; share() lets every subscriber inside bindEvents use one run per
            // tap.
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
                    instantPayoutChecksPresenter.mapClickToEvent()
                }
                .share()

            // The checks presenter decides which of the three callbacks runs for each result: the
            // first shows the RTP dialog, the second the prohibited account dialog, and the third
            // opens the get-it-now page with a vertical transition.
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

            // Each support confirmation is turned into support metadata fields, which go to
            // showAdaChat.
            subs += viewModel.contactSupportConfirmed
                .switchMapSingle { HomePresenterBindAdaMetaFields(it) }
                .bind(viewModel.showAdaChat)

            // The business name is taken from the settings and wrapped as an event for the state
            // scan.
            val businessName =
                settingsDao
                    .getSettings(true)
                    .async()
                    .takeResults()
                    .map { HomePresenterBindBusinessNameFromSettings(it) }
                    .map(HomeEvent::BusinessNameEvent)

            // Insights are loaded at bind time and after each refresh; switchMap drops the items
            // of an older load once a new one starts.
            val insightsItems = refresh
                .startWith(Unit)
                .switchMap {
                    insightsPresenter.insightsItems()
                }

            // Unpaid and unsent metric taps are tracked and open the invoice list sorted by due
            // date.
            subs += viewModel.unpaidClicks
                .mergeWith(viewModel.unsentClicks)
                .onNextTrackInsight()
                .subscribe {
                    navigationBus.send(
                        Bus.Navigation.Event.GoTo(
                            DocumentList.Controller.createForInvoices(
                                initialSorting = DocumentSorting(DocumentSorting.SortType.DUE_DATE)
                            )
                        )
                    )
                }

            // Overdue, tax-year and pending-estimate taps are tracked and open a details bottom
            // sheet built from the metric's title, total, type and tax year.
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

            // Each reveal/hide tap toggles the hub from the header's current state, and the tap is
            // tracked with the toggle result's string form.
            subs += viewModel
                .revealHideInsightsButton
                .switchMapSingle {
                    insightsPresenter
                        .toggleOnRevealClicked(it.state)
                }
                .onNextTrack(trackingActionGenerator = { TrackingAction.ButtonTapped(it.toString()) })
                .subscribe()

            // The invoice-cards flag with the hub flags. Cards count as shown only when the
            // flag is true and the hub is enabled for a user without limited access.
            val insightsConfig = Observables.combineLatest(
                insightsPresenter.showInvoiceCards(),
                insightsPresenter.insightsEnabled()
            ) { invoiceCards, hubEnabled -> invoiceCards to hubEnabled }

            // Swipe-to-refresh is enabled only while the insights hub counts as enabled.
            subs += insightsPresenter
                .insightsEnabled()
                .map { it.isTrue() }
                .bind(viewModel.enableSwipeToRefresh)

            subs += insightsPresenter
                .showProgress()
                .subscribe { viewModel.toggleRefreshUi(it) }

            // combineLatest emits only after all eight sources have emitted at least once, then
            // again whenever any of them changes. The payment revenue event is kept only when the
            // settings are PaymentRevenueSettings and the feature is allowed; the instant payout
            // event only when its data is InstantPayoutHomeEventData; otherwise each is null.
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
                        documents.first,
                        documents.second,
                        HomeEvent.InsightsHubEvent(
                            insights.second.limitedAccessUser,
                            items,
                            insights.second.insightsEnabled,
                            insights.first && insights.second.isTrue()
                        ),
                        todayFeatures.hasWriteAccess(Feature.Name.TODAY),
                        reports.first,
                        reports.second,
                        todayFeatures.hasWriteAccess(Feature.Name.TODAY_FEEDBACK),
                        (paymentRevenue as? PaymentRevenueRepository.PaymentRevenueSettings)
                            ?.takeIf { paymentRevenueAllowed }
                            ?.let { HomeEvent.PaymentRevenueEvent(it) },
                        (instantPayout as? InstantPayoutHomeEventData)?.let { HomeEvent.InstantPayoutEvent(it) },
                        false
                    )
                }

            // Shared, because the history requests and the four document actions below all
            // subscribe to it.
            val documentEvents = viewModel
                .documentEvents
                .share()

            // Document ids asking for history become HistoryUpdated events, which the reducer puts
            // into the matching document item.
            val docHistory = documentEvents
                .ofType<HomeEvent.DocumentEvent.ShowHistory>()
                .map { it.docId }
                .let(todayPresenter::generateDocHistory)
                .map(HomeEvent.DocumentEvent::HistoryUpdated)

            // A single event with null data, published. It is connected only after both the state
            // scan and the banner combine below have subscribed, so each receives it once; a
            // subscriber added after connect would miss it.
            val alertBannerEvents = Observable
                .just(HomeEvent.AlertBannerEvent(null))
                .publish()

            // Whether the jobs feature has write access; the create-menu events carry it so the
            // menu can include the job option.
            val jobsEnabled = featureDao.isFeatureAllowed(Feature.Name.JOBS, Feature.Toggle.WRITE, false)
                .async()
                .takeResults()

            // withLatestFrom drops taps made before the jobs flag is first known; each tap that
            // passes is tracked as a create-new tap.
            val showCreateButton = viewModel
                .fabClicks
                .withLatestFrom(jobsEnabled, toPair())
                .map { (isOpen, jobsEnabled) -> HomeEvent.CreateNewOpenEvent(isOpen, jobsEnabled) }
                .doOnNext {
                    trackAction(
                        TrackingAction.ButtonTapped(InputIdentifier.Button.FAB_CREATE_NEW),
                        extraDataMapping = iaNavMapping()
                    )
                }

            val hideCreateButton = viewModel
                .dismissCreate
                .withLatestFrom(jobsEnabled, toPair())
                .map { (isOpen, jobsEnabled) -> HomeEvent.CreateNewOpenEvent(isOpen, jobsEnabled) }

            val createNewClicksObservable = viewModel
                .createNewClicks
                .share()

            // Choosing any create option also closes the menu, so it is turned into a closed
            // event.
            val openCreateButton = createNewClicksObservable
                .withLatestFrom(jobsEnabled, toPair())
                .map { (_, jobsEnabled) -> HomeEvent.CreateNewOpenEvent(false, jobsEnabled) }

            val createNewEvents = showCreateButton
                .mergeWith(hideCreateButton)
                .mergeWith(openCreateButton)

            // Action cards load only while the home feature set grants write access, and the query
            // restarts on each passing feature set. After filtering, each card type is tracked as
            // presented once for the lifetime of this presenter.
            val cardItems = homeFeatureSet
                .filter { HomePresenterBindActionCardListEventsWriteAccess(it) }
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
                            actionCardTracking.provideTrackable(TrackingObject.ActionCard(actionCard.type))
                            actionCardTracking.trackAction(TrackingAction.Presented())
                            presentedActionCards.add(actionCard.type)
                        }
                    }
                }

            val abandonedInvoiceCard = abandonedInvoicePresenter.abandonedInvoiceEvents()

            // Results from other pages are checked on the main thread, and only those that the
            // filter accepts become required-info-complete events.
            val requiredInfoResult = viewModel
                .pageResults
                .observeOn(AndroidSchedulers.mainThread())
                .filter { RequireInfoSuccessFilter(it) }
                .map { RequireInfoCompleteEventMapper(it) }

            // Each result is emitted twice: as it is, and again five seconds later with isComplete
            // false. So a result at time t sets readyToSend to true, and at t + 5 s sets it to
            // false, which hides the label again.
            val requiredInfoEvents = Observable.merge(
                requiredInfoResult,
                requiredInfoResult
                    .delay(5, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { it.copy(isComplete = false) }
            )

            // Every event stream is merged and folded into view states, starting from the cached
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

            subs += states.bind(viewModel.render)

            // Each option type is tracked and mapped to the page it opens; exhaustive makes the
            // when cover every type, and the page is opened with a vertical transition.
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
                    navigationBus.send(
                        Bus.Navigation.Event.GoTo(
                            it,
                            I2GVerticalChangeHandler()
                        )
                    )
                }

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

            // The search page opens only after the current connection has been reported; the
            // reported value is not used.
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

            // Opens the deep link for the TODAY feature, taken from the canvas data.
            subs += viewModel.upgradeClicks
                .switchMap { canvasDao.getDeepLinkFor(Feature.Name.TODAY) }
                .subscribe {
                    it.executeAction()
                }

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

            // The today presenter handles report clicks plus view, send, mark-paid and client-menu
            // actions on documents, each as its own stream split from the shared document events.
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

            // Shows the today offline message through the network helper for as long as this
            // binding lasts.
            subs += rxNetwork.bindOfflineMessage(
                StringInfo(R.string.today_offline_message)
            )

            // The banner query combined with the published banner event; when alertBanner yields a
            // deep link, it is executed right away.
            subs += Observables.combineLatest(
                bannerDao.getTopLevelBanner().async(),
                alertBannerEvents
            )
                .switchMap { viewModel.alertBanner(it) }
                .filterPresent()
                .subscribe { it.executeAction() }

            // Three known deep links are tracked as specific buttons; every string, tracked or
            // not, is then executed as a deep link.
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

            subs += viewModel.connectResults()

            // Binding the view holders' own subscriptions adds them to the same disposable.
            viewModel.bindViewHolders(subs)

            // Tasks action and handling
            val taskEvents = viewModel
                .taskEvents
                .publish()

            // A tap is tracked with the task's type and state. A task not yet completed whose
            // content asks for completion on tap is marked completed, and then its action URL is
            // opened.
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
                        taskItemDao
                            .markTaskTypeAsCompleted(taskClick.task.type)
                            .asyncSubscribe()
                    }
                }
                .map { it.task.content.actionUrl }
                .subscribe { DeepLink(it).executeAction() }

            // A swipe is tracked as a deletion, then confirmed through swipeResult. Only pairs
            // whose flag is true, meaning the deletion was cancelled, pass on their row position
            // so that row is redrawn.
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
                .map { item -> item.state != TaskList.TaskItem.TaskState.COMPLETED }
                .filterTrue()
                .switchMap {
                    // Runs only while the first-invoice task exists and is not completed. Counts
                    // 0, 0, 1, 2 give false, false, true, true, which distinctUntilChanged cuts to
                    // false, true, so the task is marked completed only once per transition.
                    invoiceDao.sentInvoiceCount().async().takeResults().map { it > 0 }
                }
                .distinctUntilChanged()
                .filterTrue()
                .subscribe({
                    taskItemDao.markTaskTypeAsCompleted("send_your_first_invoice")
                        .asyncSubscribe()
                }, {
                })
            subs += triggerFirstInvoiceSent

            // Completed Tasks UI mode
            subs += taskListDao
                .shouldShowTada()
                .filterTrue()
                .delay(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .switchMap {
                    // Runs 400 ms after the task list reports that the celebration should show. It
                    // tracks the view and shows a success sheet that cannot be dismissed, while
                    // marking the congratulations as shown and every task as deleted.
                    tadaTracking.trackAction(TrackingAction.Presented())
                    // The three bullet strings are joined with blank lines between them.
                    val bullets = StringBuilder()
                        .append(StringInfo(R.string.home_task_completed_body_bullet_1))
                        .append("\n\n")
                        .append(StringInfo(R.string.home_task_completed_body_bullet_2))
                        .append("\n\n")
                        .append(StringInfo(R.string.home_task_completed_body_bullet_3))
                    viewModel.contextualLoadingViewModel
                        .showSuccess(
                            ContextualLoadingViewModel.Params(
                                title = StringInfo(R.string.home_task_completed_header),
                                subtitle = StringInfo(R.string.home_task_completed_body),
                                textGravity = Gravity.START,
                                message = bullets,
                                dismissible = false
                            ),
                            -1L
                        )
                        .mergeWith(
                            taskListDao
                                .mutate(HomePresenterBindCongratulationsShown)
                                .combineWith(taskItemDao.markAllDeleted())
                                .async()
                        )
                }
                .subscribe()

            // replay() keeps every settings value for later subscribers, and autoConnect(1, …)
            // connects on the first subscriber, with the connection added to subs; the task-list
            // subscription and the onboarding snackbar check both read from it.
            val settings = settingsDao
                .getSettings()
                .async()
                .takeResults()
                .replay()
                .autoConnect(1, addTo(subs))

            // Each settings emission re-evaluates the task list; once account onboarding has a
            // completion date, the first-home-screen preference is set to true.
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

            // Connected only after both the click and the swipe subscribers are attached, so
            // neither misses an event.
            subs += taskEvents.connect()

            // Connect publish
            subs += alertBannerEvents.connect()
            // Connected after the action-card stream subscribed inside the state scan, so the
            // first feature set reaches it.
            subs += homeFeatureSet.connect()

            // The task sync and action-card fetch jobs are queued on every bind.
            jobManager.addJobInBackground(SyncTaskJob())
            jobManager.addJobInBackground(FetchActionCardJob())

            // Acts only on a rooted device with debug mode off. It reads the last time the alert
            // was shown and goes on only when that result is not null; the alert is then shown,
            // and a confirmation stores the current time as the new value.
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
                        val lastShown = System.currentTimeMillis()
                        prefDao.put(
                            I2GPreference.ROOTED_DEVICE_ALERT_LAST_SHOWN_MILLIS,
                            lastShown
                        ).asyncSubscribe()
                    }
                }

            // Waits for both the preference and the settings. While the preference is true it is
            // removed and a success snackbar is sent; removal makes the next value false, so the
            // snackbar is not sent again.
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

            // The guided tour trackable is set for every tooltip action. Presenting the account
            // profile tooltip starts the tour; a dismissal is tracked with its step; a tap on the
            // bottom-navigation tooltip's call to action counts as done and completes the tour;
            // any other call to action counts as next.
            subs += viewModel.tooltipActions
                .subscribe { tooltipAction ->
                    guidedTourTracking.provideTrackable(TrackingObject.GuidedTour(InputIdentifier.GuidedTour.IA_NAVIGATION))

                    when (tooltipAction) {
                        is TooltipController.ActionEvent.Presented -> {
                            if (tooltipAction.identifier == KnownTooltips.Identifier.ACCOUNT_PROFILE.stringValue) {
                                guidedTourTracking.trackAction(TrackingAction.GuidedTourStarted())
                            }
                        }
                        is TooltipController.ActionEvent.Dismissed -> {
                            guidedTourTracking.trackAction(
                                TrackingAction.ButtonTapped(InputIdentifier.Button.DISMISS),
                                extraDataMapping = tooltipStepMapping(tooltipAction.identifier)
                            )
                        }
                        is TooltipController.ActionEvent.CtaClicked -> {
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

            // Shared, because both the Action and the Dismiss subscriptions below read from it.
            val actionCardEvents = viewModel
                .actionCardEvents
                .share()

            // The tap is tracked per card type and the card's deep link is opened. A dismiss job
            // is queued only when the card both asks to be dismissed on action and allows
            // dismissal.
            subs += actionCardEvents.ofType<HomeEvent.ActionCardEvent.Action>()
                .doOnNext {
                    actionCardTracking.provideTrackable(TrackingObject.ActionCard(it.card.type))
                    actionCardTracking.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.ACTION))
                }
                .subscribe {
                    DeepLink(it.card.actionUrl).executeAction()

                    if (it.card.dismissOnAction && it.card.allowDismiss) {
                        jobManager.addJobInBackground(DismissActionCardJob(it.card._id))
                    }
                }

            // Tracked per card type; dismissing always queues the dismiss job for the card's id.
            subs += actionCardEvents.ofType<HomeEvent.ActionCardEvent.Dismiss>()
                .doOnNext {
                    actionCardTracking.provideTrackable(TrackingObject.ActionCard(it.card.type))
                    actionCardTracking.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.DISMISS))
                }
                .subscribe {
                    jobManager.addJobInBackground(DismissActionCardJob(it.card._id))
                }

            // Tracks the click, then opens the single invoice's actions page when invoiceCount is
            // 1, and the invoice list sorted by due date for any other count, for example 3.
            subs += viewModel
                .abandonedInvoiceCardClicks
                .ofType<HomeEvent.AbandonedInvoiceEvent.Action>()
                .map { it.data }
                .doOnNext { invoiceData ->
                    abandonedInvoicePresenter.trackClickEvent(invoiceData)
                }
                .subscribe { data ->
                    val controller = when (data.invoiceCount == 1) {
                        true -> {
                            DocumentActions.Controller.create(
                                data.firstInvoiceId,
                                DocumentType.INVOICE
                            )
                        }
                        else -> {
                            DocumentList.Controller.createForInvoices(
                                initialSorting = DocumentSorting(DocumentSorting.SortType.DUE_DATE)
                            )
                        }
                    }

                    navigationBus.send(
                        Bus.Navigation.Event.GoTo(controller)
                    )
                }

            // Tracks the first task list shown after onboarding once. The preference is read for
            // each list, and while it is not true it is set to true before the list's titles are
            // tracked. switchMap drops the write pending for an older list when a newer list
            // arrives.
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

        override fun onCreate() {
            super.onCreate()
            // Queues the invoice list summaries job once when the presenter is created, separately
            // from the jobs queued on each bind.
            jobManager.addJobInBackground(DocumentType.INVOICE.createListSummariesJob())
        }

        override fun onDestroy() {
            super.onDestroy()
            // Clears the two tracking disposables handed to the today presenter, which are not
            // part of the subscriptions passed to bind.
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
            // scan with a seed emits the seed first, so a new subscriber immediately renders the
            // cached state; every later event yields a new state, which is cached again.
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
            // Any event type not matched here leaves the state unchanged.
            return when (event) {
                is HomeEvent.AlertBannerEvent -> state.copy(alertBanner = event.alertData)
                is HomeEvent.NotificationEvent -> state.copy(notificationCount = event.count)
                is HomeEvent.BusinessNameEvent -> state.copy(businessName = event.businessName)
                is HomeEvent.TodayEvent -> {
                    // The mappers are rebuilt for every TodayEvent; the insights mapper uses the
                    // document count and the insights event.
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

                    // When the mapper shows insights with documents, the list runs: insights
                    // items, instant payout items, payment revenue items, invoices, then feedback.
                    // Otherwise a loading event clears the list, and a finished one lets the
                    // mapper build its empty-documents layout with the instant payout and payment
                    // revenue items.
                    val items = when (insightsHubMapper.isShowInsightsAndDocuments()) {
                        true -> {
                            // Each document becomes a document item; when the mapper supplies an
                            // invoice header, it is inserted at index 0, above the invoices.
                            val invoices = event.documents
                                .map<Document, HomeItem> { HomeItem.DocumentData(it) }
                                .toMutableList()
                                .also { s ->
                                    insightsHubMapper.getInvoiceHeader()?.let {
                                        s.add(0, it)
                                    }
                                }

                            // The feedback row is added only when the today feedback feature has
                            // write access.
                            val feedback = if (event.feedbackAllowed) listOf(HomeItem.Feedback)
                            else emptyList()

                            val insightsItems =
                                insightsHubMapper
                                    .getInsightsItems(
                                        event.overdueInvoices,
                                        event.unpaidInvoices
                                    )

                            // Unlike action cards, this is tracked as presented each time a
                            // TodayEvent produces instant payout items, with the payout amount
                            // added as extra data.
                            if (instantPayoutHomeItems.isNotEmpty()) {
                                actionCardTracking.provideTrackable(TrackingObject.ActionCard(InputIdentifier.KnownActionCard.INSTANT_PAYOUT))
                                actionCardTracking.trackAction(
                                    TrackingAction.Presented(),
                                    extraDataMapping = { event.instantPayout?.let { InstantPayoutAmountMapping(it.data)(this) } }
                                )
                            }

                            insightsItems + instantPayoutHomeItems + paymentRevenueItems + invoices + feedback
                        }
                        false -> {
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

                    // Besides the items, the loading flag and the document header are copied from
                    // the same event.
                    state.copy(
                        todayItems = items,
                        showTodayLoading = event.isLoading,
                        documentHeader = event.header
                    )
                }

                is HomeEvent.DocumentEvent.HistoryUpdated -> {
                    // Only the document item whose id matches the history's local id receives the
                    // history; its readyToSend value is kept.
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
                    // Tasks are ordered by state first and then by type.
                    state.copy(
                        taskItems = event.taskList
                            .sortedWith(compareBy<TaskList.TaskItem> { it.state }.thenBy { it.type }),
                    )
                }
                is HomeEvent.CreateNewOpenEvent -> {
                    // The create-menu state records whether the menu is open and whether the job
                    // option is available.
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
                    // Card and Empty events set or clear the abandoned-invoice card; any other
                    // abandoned-invoice event falls to the final else and leaves the state
                    // unchanged.
                    state.copy(abandonedInvoiceCardData = event.data)
                }
                is HomeEvent.AbandonedInvoiceEvent.Empty -> {
                    state.copy(abandonedInvoiceCardData = null)
                }
                is HomeEvent.DocumentEvent.MarkAsSentCompleted -> {
                    // The matching document is rebuilt from its document and readyToSend only, so
                    // the history it held is not passed on.
                    state.copy(todayItems = state.todayItems.map { item ->
                        when {
                            item is HomeItem.DocumentData && item.document._id == event.documentId ->
                                HomeItem.DocumentData(item.document, readyToSend = item.readyToSend)
                            else -> item
                        }
                    })
                }
                is HomeEvent.DocumentEvent.DocumentRequireInfoCompleteEvent -> {
                    // Sets readyToSend on the matching document from the event, which drives the
                    // ready-to-send label in the row binder.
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
         * Tracks each metric tap by the metric's type string, with no extra data.
         */
        private fun Observable<HomeItem.InsightsItem.Metric>.onNextTrackInsight(): Observable<HomeItem.InsightsItem.Metric> {
            return this.doOnNext {
                trackAction(
                    TrackingAction.ButtonTapped(it.metric.typeString),
                    extraDataMapping = { }
                )
            }
        }

        private fun trackPaymentRevenue(
            paymentRevenueSettings: PaymentRevenueRepository.PaymentRevenueSettings
        ) {
            // The tap is tracked as opening client payment options.
            trackAction(
                TrackingAction.ButtonTapped(InputIdentifier.Button.CLIENT_PAYMENT_OPTIONS)
            ) {
                // The approval flags of each payment option are added to the tap.
                HomePresenterTrackPaymentRevenueAction(paymentRevenueSettings)(this)
            }
        }

        /**
         * Picks at most one hero Action Card and one non-hero Action Card: the first of each found in [cards].
         *
         * @return A list of up to two Action Cards to show
         */
        @VisibleForTesting
        fun filterActionCardsToShow(cards: List<ActionCard>): List<ActionCard> {
            var heroFound = false
            var nonHeroFound = false
            // Keeps at most the first hero card and the first non-hero card, in their original
            // order. For example, hero H1, normal N1, hero H2, normal N2 gives H1 and N1; an empty
            // list gives an empty list. The two flags are local, so every call starts fresh.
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
