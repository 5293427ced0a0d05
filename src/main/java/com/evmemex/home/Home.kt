package com.evmemex.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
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
import com.evmemex.home.instantpayout.InstantPayoutHomeCard
import com.evmemex.home.instantpayout.InstantPayoutHomeCardUiData
import com.evmemex.home.ui.CashflowHomeCard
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

object Home
{
    class Controller( args: Bundle? = null )
        : BaseDataBindingController<ViewModel, PageHomeBinding>( args ),
        ListStateManager by ListStateManagerDelegate()
    {
        override val mainNavId = MainNavigation.NavItem.HOME.id
        override val layoutId = R.layout.page_home
        override val presenter = Presenter()

        override val toolbarTitle by bindString( R.string.home_title )

        override val menuResId = R.menu.home

        override fun setupToolbar( toolbar: Toolbar )
        {
            super.setupToolbar( toolbar )

            // The back arrow is shown only when this page is pushed outside the main navigation;
            // inside it the tab bar handles navigation.
            if ( parentController !is MainNavigation.Controller ) {
                enableToolbarBack( toolbar )
            }
        }

        /**
         * Every activity!! here throws if the controller has no activity when the view model is
         * built.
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
            override val documentEvents: Observable<HomeEvent.DocumentEvent> =
                Observable.merge(
                    showHistorySubject
                        .hide()
                        .map { HomeEvent.DocumentEvent.ShowHistory( it ) },

                    adapter.eventsWithAdapterItem(
                        { it.root },
                        { it is HomeItem.DocumentData }
                    )
                        .map {
                            val( item, view ) = it

                            // Only the card, clone button and option button are expected from a
                            // document row. Any other view id, or any other item type, throws.
                            if ( item is HomeItem.DocumentData ) {
                                when ( view.id ) {
                                    R.id.card      -> HomeEvent.DocumentEvent.Open( item.document ) as HomeEvent.DocumentEvent
                                    R.id.btn_clone -> HomeEvent.DocumentEvent.Clone( item.document ) as HomeEvent.DocumentEvent
                                    R.id.btnOption -> HomeEvent.DocumentEvent.ShowMenu( item.document, view ) as HomeEvent.DocumentEvent
                                    else           -> throw IllegalStateException()
                                }
                            }
                            else {
                                throw IllegalStateException()
                            }
                        }
                )

            override val createNewClicks =
                Observable.mergeArray(
                    dataBinding
                        .createInvoice
                        .clicks()
                        .map { HomeEvent.CreateNewEvent.Invoice as HomeEvent.CreateNewEvent },
                    dataBinding
                        .createEstimate
                        .clicks()
                        .map { HomeEvent.CreateNewEvent.Estimate as HomeEvent.CreateNewEvent },
                    dataBinding
                        .createClient
                        .clicks()
                        .map { HomeEvent.CreateNewEvent.Client as HomeEvent.CreateNewEvent },
                    dataBinding
                        .createExpense
                        .clicks()
                        .map { HomeEvent.CreateNewEvent.Expense as HomeEvent.CreateNewEvent },
                    dataBinding
                        .createJob
                        .clicks()
                        .map { HomeEvent.CreateNewEvent.Job as HomeEvent.CreateNewEvent }
                )

            override val fabClicks =
                dataBinding
                    .create
                    .clicks()

            override val dismissCreate: Observable<Unit>
                get()
                {
                    // The bottom navigation's dim overlay exists only when this page is hosted in
                    // the main navigation. It is looked up each time this getter runs and is
                    // stored so expandFab can dim it as well. Until then, expandFab dims only this
                    // page's overlay.
                    bottomNavDimView =
                        ( parentController as? MainNavigation.Controller )
                            ?.viewBinding
                            ?.dimOverlay

                    return dataBinding.dimOverlay
                        .clicks()
                        .mergeWith(
                            bottomNavDimView
                                ?.clicks()
                                ?: Observable.empty()
                        )
                }

            override val reportsClicks =
                adapter.eventsWithAdapterItem(
                    { it.root },
                    { it is HomeItem.ReportsHeader }
                )
                .map {
                    when ( val item = it.first ) {
                        is HomeItem.ReportsHeader ->
                            when ( item.content ) {
                                HomeItem.ReportsHeader.Content.INVOICE  -> ReportType.INVOICE
                                HomeItem.ReportsHeader.Content.ESTIMATE -> ReportType.ESTIMATE
                            }
                        else                      -> throw IllegalStateException()
                    }
                }

            override val upgradeClicks =
                adapter.eventsWithAdapterItem(
                    { it.root },
                    { it is HomeItem.UpgradeItem }
                )
                .map {
                    when ( it.first ) {
                        is HomeItem.UpgradeItem -> Unit
                        else                    -> throw IllegalStateException()
                    }
                }

            override val searchClicks =
                menuItemClicks( R.id.menu_search )
                    .map { Unit }

            override val notificationClicks =
                menuItemClicks( R.id.menu_notification )
                    .map { Unit }

            override val accountMenuClicks =
                menuItemClicks( R.id.menu_account )
                    .map { Unit }

            override val feedbackClicks =
                adapter.eventsWithAdapterItem(
                    { it.root },
                    { it is HomeItem.FeedbackItem }
                )
                .map {
                    when ( it.first ) {
                        is HomeItem.FeedbackItem -> Unit
                        else                     -> throw IllegalStateException()
                    }
                }
                .throttleFirst( 500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread() )

            override val alertBannerClicks =
                adapter.eventsWithAdapterItem(
                    { it.root },
                    { it is HomeItem.AlertBanner }
                )
                .map {
                    when ( val item = it.first ) {
                        is HomeItem.AlertBanner -> item.data?.id.orEmpty()
                        else                    -> throw IllegalStateException()
                    }
                }

            override val tooltipActions = tooltipController.actions()

            override val actionCardEvents = adapter
                .eventsWithAdapterItem(
                    { it.root },
                    { it is HomeItem.ActionCardItem }
                )
                .map {
                    val item = it.first as HomeItem.ActionCardItem

                    when ( it.second.id ) {
                        R.id.action -> HomeEvent.ActionCardEvent.Action( item.data.id )
                        R.id.dismiss -> HomeEvent.ActionCardEvent.Dismiss( item.data.id )
                        else -> throw IllegalStateException()
                    }
                }

            override val abandonedInvoiceCardClicks = adapter
                .eventsWithAdapterItem(
                    { it.root },
                    { it is HomeItem.AbandonedInvoiceCardItem }
                )
                .map {
                    val item = it.first as HomeItem.AbandonedInvoiceCardItem

                    when ( it.second.id ) {
                        // Continue carries no card id; only Dismiss needs one.
                        R.id.action -> HomeEvent.AbandonedInvoiceEvent.Action.Continue
                        R.id.dismiss -> HomeEvent.AbandonedInvoiceEvent.Action.Dismiss( item.data.id )
                        else -> throw IllegalStateException()
                    }
                }

            override val render = RxUi.ui<HomeViewState> {
                // The loading indicator is toggled on every state, even when the state carries no
                // data.
                when ( it.isLoading ) {
                    true  -> it.contextualLoadingItem.show()
                    false -> it.contextualLoadingItem.hide()
                }

                // A state without data leaves the current list untouched instead of clearing it.
                if ( it.data != null ) {
                    adapter.data = it.data
                }
            }

            override val contextualLoadingViewModel: ContextualLoadingViewModel = BottomSheetLoadingViewModel( activity!! )

            override val taskEvents = Observable.mergeArray<HomeEvent.TaskEvent>(
                adapter
                    .itemSwipes { ( item, _ ) -> item is HomeItem.TaskItem }
                    .map {
                        when ( val item = it.first ) {
                            is HomeItem.TaskItem -> HomeEvent.TaskEvent.ShowDeleteConfirmationEvent( item.id ) as HomeEvent.TaskEvent
                            else -> throw IllegalStateException()
                        }
                    },
                adapter
                    .eventsWithAdapterItem(
                        { it.root },
                        { it is HomeItem.TaskItem }
                    )
                    .map {
                        when ( it.second.id ) {
                            R.id.task_root -> HomeEvent.TaskEvent.Click( ( it.first as HomeItem.TaskItem ).id )
                            else -> throw IllegalStateException()
                        }
                    }
            )

            override val showDeleteTaskItemConfirmation = showConfirmationDialog(
                activity!!,
                null,
                StringInfo( R.plurals.bulk_delete_confirm_message, quantity = 1 ),
                StringInfo( R.string.ok ),
                StringInfo( R.string.cancel )
            )

            override val refreshHomeItem = RxUi.ui<Int> {
                adapter.updateDataAt(it, null)
            }

            override val triggerAlertRootedDevice =
                Observable.just( CommonUtils.isRooted( activity ) )

            override val showRootedDeviceAlertDialog =
                showConfirmationDialog(
                    activity!!,
                    StringInfo( R.string.root_detection_dialog_title ),
                    StringInfo( R.string.root_detection_dialog_message ),
                    StringInfo( R.string.root_detection_dialog_positive )
                )

            override val showRtpIneligibleDialog =
                showConfirmationDialog(
                    activity!!,
                    StringInfo( R.string.instant_payout_home_rtp_ineligible_dialog_title ),
                    StringInfo( R.string.instant_payout_home_rtp_ineligible_dialog_description ),
                    StringInfo( R.string.instant_payout_home_rtp_ineligible_dialog_positive ),
                    StringInfo( R.string.cancel )
                )

            override val showAdaChat = RxUi.ui<Map<String, String>> {
                AdaActivity.show(activity!!, it)
            }

            override val paymentRevenueCardClicks =
                paymentRevenueCardClicksRelay.hide()

            override val instantPayoutGetItNowClicks =
                instantPayoutGetItNowClicksRelay.hide()

            override val instantPayoutInfoClicks =
                instantPayoutInfoClicksRelay.hide()
        }

        override fun onAttach( view: View )
        {
            super.onAttach( view )

            // Tooltip events are observed until the view detaches and are delivered on the main
            // thread, since showing a tooltip touches views. Events other than Show are ignored.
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

            adapter.attach(
                lifecycleOwner = this,
                list           = dataBinding.list,
                callback       = DeleteItemTouchHelperCallback( swipeEnabled = { it is HomeItem.TaskItem } ),
                decorations    = arrayOf<RecyclerView.ItemDecoration>(
                    docItemDecoration,
                    HomeItemsDividerDecoration( view.context )
                )
            )
        }

        override fun onRestoreViewState( view: View, savedViewState: Bundle )
        {
            super.onRestoreViewState( view, savedViewState )

            // The saved list state is held here and reapplied once the list has data.
            captureListState( savedViewState )
        }

        override fun onSaveViewState( view: View, outState: Bundle )
        {
            super.onSaveViewState( view, outState )

            // This assumes the home list keeps a LinearLayoutManager; any other manager makes the
            // cast throw.
            saveListState( dataBinding.list.layoutManager as LinearLayoutManager, outState )
        }

        internal fun expandFab( isExpanding: Boolean )
        {
            showCreateMenu( isExpanding )

            dimView( dataBinding.dimOverlay, isExpanding )
            // dimView ignores a null view, so this is a no-op when there is no bottom navigation
            // overlay.
            dimView( bottomNavDimView, isExpanding )
        }

        private var bottomNavDimView: View? = null

        private fun showCreateMenu( show: Boolean )
        {
            dataBinding.create.isExpanded = show
        }

        private fun dimView( view: View?, dim: Boolean )
        {
            view?.apply {
                when ( dim ) {
                    true  -> {
                        // Alpha starts at 0 before the view becomes visible, so the overlay fades
                        // in rather than flashing at full strength.
                        alpha = 0f
                        visibility = VISIBLE

                        // The overlay fades to 40% opacity. Clearing the listener matters: a
                        // still-attached listener from an earlier fade-out would otherwise fire at
                        // the end and set the view back to GONE.
                        animate()
                            .alpha( 0.4f )
                            .setDuration( animationDuration.toLong() )
                            .setListener( null )
                    }
                    // Visibility changes to GONE only after the fade ends, so the overlay stops
                    // catching taps without cutting the animation short.
                    false -> {
                        animate()
                            .alpha( 0f )
                            .setDuration( animationDuration.toLong() )
                            .setListener( object : AnimatorListenerAdapter()
                            {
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
        private val showHistorySubject = PublishSubject.create<String>()

        internal val paymentRevenueCardClicksRelay = PublishRelay.create<Unit>()
        internal val instantPayoutGetItNowClicksRelay = PublishRelay.create<Unit>()
        internal val instantPayoutInfoClicksRelay = PublishRelay.create<Unit>()


        internal val docItemDecoration = TodayItemDecoration()
        private val historyItemDecoration = TodayDocumentHistoryItemDecoration()

        internal val adapter = RxDataAdapter<HomeItem, ViewDataBinding>(
            itemsFunc = { data },
            typesFunc = {
                when ( it ) {
                    is HomeItem.DocumentData   -> listOf( it to R.layout.list_item_today_document )
                    is HomeItem.ReportData     -> listOf( it to R.layout.include_item_today_report )
                    is HomeItem.TaskItem       -> listOf( it to R.layout.list_item_task_card )
                    HomeItem.FindClientsItem   -> listOf( it to R.layout.list_item_find_clients )
                    HomeItem.NotificationsItem -> listOf( it to R.layout.list_item_notifications )
                    HomeItem.DeliveryOptions   -> listOf( it to R.layout.list_item_delivery_options )
                    is HomeItem.UpgradeItem    -> listOf( it to R.layout.list_item_feature )
                    is HomeItem.ReportsHeader  -> listOf( it to R.layout.list_item_home_reports_header )
                    is HomeItem.FeedbackItem   -> listOf( it to R.layout.include_today_feedback )

                    is HomeItem.BusinessName   -> listOf(
                        it to R.layout.list_item_home_experiment_business_name,
                        it to R.layout.include_home_experiment_create_invoice
                    )

                    is HomeItem.InvoiceHeader  -> listOf(
                        it to R.layout.databinding_home_section_title,
                        it to R.layout.include_home_experiment_create_estimate
                    )

                    is HomeItem.HeaderItem -> listOf(
                        it to R.layout.list_item_home_header
                    )
                    is HomeItem.AlertBanner    -> listOf( it to R.layout.list_item_alert_banner )
                    is HomeItem.ActionCardItem -> listOf( it to R.layout.list_item_action_card )
                    is HomeItem.AbandonedInvoiceCardItem -> listOf( it to R.layout.list_item_abandoned_invoice_card )
                    is HomeItem.InsightsItem -> listOf( it to R.layout.databinding_insight_container )
                    is HomeItem.PaymentRevenueCard -> listOf( it to R.layout.list_item_cashflow_ianav_card )
                    is HomeItem.InstantPayoutCard -> listOf( it to R.layout.list_item_instant_payout_card )
                }
            }
        )

        /**
         * Rows are bound by binding class, so each binding class must come from exactly one
         * HomeItem type, or the casts below throw. Layouts with no branch here get no extra
         * binding.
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

                        // dataSet is the adapter's whole item list, not just this row.
                        val dataSet = item.dataSet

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

                        val topLeftRadius by bindDimenPixelSize( com.evmemex.jobs.R.dimen.card_radius )
                        val topRightRadius by bindDimenPixelSize( com.evmemex.jobs.R.dimen.card_radius )
                        val bottomRightRadius by bindDimenPixelSize( com.evmemex.jobs.R.dimen.card_radius )
                        val bottomLeftRadius by bindDimenPixelSize( com.evmemex.jobs.R.dimen.card_radius )
                        val cardElevation by bindDimenPixelSize( com.evmemex.jobs.R.dimen.card_elevation )

                        binding.enabled = true
                        val card = binding.card
                        val title = binding.title
                        val imgJobDone = binding.imgJobDone

                        card.isClickable = true
                        // This compares the bound task with the first and last task in the data
                        // set. The first gets rounded top corners, the last rounded bottom
                        // corners, and the ones between are square, so the tasks read as one card.
                        // A lone task matches the first branch only, so just its top corners are
                        // rounded.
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
                        card.setContentPadding( 0, 0, 0, 0 )
                        card.cardElevation = cardElevation.toFloat()

                        title.text = taskItem.content.title

                        // A completed task is struck through and drawn in the secondary text
                        // colour.
                        if ( taskItem.state == TaskList.TaskItem.TaskState.COMPLETED  )
                        {
                            title.paintFlags = title.paintFlags or STRIKE_THRU_TEXT_FLAG
                            title.setTextColor( binding.root.context.getColorFromAttribute( com.evmemex.jobs.R.attr.secondaryTextColor ) )
                        }

                        imgJobDone.isChecked = taskItem.state == TaskList.TaskItem.TaskState.COMPLETED
                        // The check mark only shows state. It is neither clickable nor enabled, so
                        // taps fall through to the card.
                        imgJobDone.isClickable = false
                        imgJobDone.isEnabled = false
                        imgJobDone.buttonDrawable = BulkCheckBgDrawable( binding.root.context )
                    }
                    is IncludeItemTodayReportBinding -> {
                        val data = homeItem as HomeItem.ReportData

                        // Amounts are shown in the company's currency, not the device locale's.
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
                        val data = homeItem as HomeItem.DocumentData

                        binding.data = Today.ViewState.DocumentData(
                            document = data.document,
                            history = data.history
                        )

                        when ( data.history ) {
                            null -> {
                                // Posting to the list defers the work until the current layout
                                // pass is done, so the visible range and this holder's layout
                                // position are settled. History is requested only for documents
                                // that are on screen. Any others are remembered and requested on a
                                // later bind once they scroll into range.
                                dataBinding.list.post {
                                    val lman = dataBinding.list.layoutManager as LinearLayoutManager

                                    val range = lman
                                        .findLastVisibleItemPosition()
                                        .let { last ->
                                            val lastPlus = last + if ( last > -1 ) 1 else 0

                                            lman.findFirstVisibleItemPosition()..lastPlus
                                        }

                                    item.holder.layoutPosition
                                        .apply {
                                            // A visible document emits its id straight away and
                                            // drops its pending entry. An off-screen one is stored
                                            // under its position and id, so the same document
                                            // bound at another position is tracked separately.
                                            when ( this in range ) {
                                                true -> {
                                                    showHistorySubject.onNext( data.document._id )
                                                    constructedLayoutPositionSet.remove( this to data.document._id )
                                                }
                                                else -> constructedLayoutPositionSet.add( this to data.document._id )
                                            }
                                        }

                                    // Every pending entry whose position now falls in range is
                                    // emitted. Entries emitted here stay in the set; only the
                                    // bound item's own entry is removed above.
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
                                binding.historyList.apply {
                                    // The inner history list must not take scroll gestures from
                                    // the outer home list.
                                    isNestedScrollingEnabled = false

                                    // Row views are recycled, so the layout manager, decoration
                                    // and adapter are set up only the first time this view is
                                    // bound. Adding the decoration again on every bind would stack
                                    // its offsets.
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

                                    // The nested list is unfrozen only while its data is replaced,
                                    // so the update can lay out. Refreezing stops it from
                                    // requesting layout or scrolling on its own inside the card.
                                    isLayoutFrozen = false
                                    (adapter as TodayDocumentHistoryAdapter).updateData( data.history.histories )
                                    isLayoutFrozen = true
                                }
                            }
                        }

                        // A recycled card may have been left scaled, faded or showing its
                        // mark-as-paid content. These lines reset it to full size, full opacity
                        // and the normal content.
                        binding.root.apply {
                            scaleX = endFraction
                            scaleY = endFraction
                        }
                        binding.cardContent.apply {
                            visibility = VISIBLE
                            alpha = endFraction
                        }
                        binding.markAsPaidContent.visibility = INVISIBLE

                        // The label is changed only when readyToSend is known; a null value leaves
                        // it as it was.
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

                        // A banner with no data is not rebound.
                        data?.let { data ->
                            binding.actionAlert.onData( data )
                        }
                    }
                    is ListItemActionCardBinding -> {
                        val data = ( homeItem as HomeItem.ActionCardItem ).data

                        binding.educationalPanel.onData(
                            EducationalPanelData(
                                image = ImageSource.Url(data.imageUrl),
                                title = data.title,
                                description = data.description.fromHtml(),
                                positiveAction = data.actionText,
                                negativeAction = data.allowDismiss.let { dismiss ->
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
                        // Each bind replaces the composable content with the current card data.
                        binding.composeInstantPayout.setContent {
                            instantPayoutCardContent( instantPayoutData )
                        }
                    }
                    is ListItemCashflowIanavCardBinding -> {
                        val data = ( homeItem as HomeItem.PaymentRevenueCard ).data

                        val widgetData = PaymentRevenueCardWidgetData(
                            totalAmount = data.totalAmount,
                            dateFilter = data.timestamp,
                            buttonText = R.string.cashflow_home_card_button_text,
                            itemsData = data.paymentOptions.map { item ->
                                PaymentRevenueCardWidgetData.ItemData(
                                    type = item.type,
                                    title = item.paymentTitle,
                                    lastAmount = item.paymentAmount,
                                    hasData = item.isEnabled,
                                    percentage = item.percentage
                                )
                            }
                        )

                        binding.compose.setContent {
                            cashflowCardContent( widgetData )
                        }
                    }
                }
            }

        /**
         * Card taps are forwarded through relays. The relays never complete or error, so the view
         * model streams built from them stay open for the controller's life.
         */
        @Composable
        private fun instantPayoutCardContent( instantPayoutData: InstantPayoutHomeCardUiData )
        {
            InstantPayoutHomeCard(
                uiData = instantPayoutData,
                onGetItNowClick = { instantPayoutGetItNowClicksRelay.accept( Unit ) },
                onInfoClick = { instantPayoutInfoClicksRelay.accept( Unit ) }
            )
        }

        @Composable
        private fun cashflowCardContent( data: PaymentRevenueCardWidgetData )
        {
            CashflowHomeCard(
                data = data,
                onCardClick = { paymentRevenueCardClicksRelay.accept( Unit ) }
            )
        }

        /**
         * This uses the platform's short animation time for the dim fade.
         */
        private val animationDuration by bindInt( android.R.integer.config_shortAnimTime )
        private val endFraction = 1f

        companion object
        {
            fun create() = Controller()
        }
    }



    interface ViewModel
    {
        /* Navigation Events */
        val reportsClicks: Observable<ReportType>
        val createNewClicks: Observable<HomeEvent.CreateNewEvent>
        val fabClicks: Observable<*>
        val dismissCreate: Observable<*>
        val upgradeClicks: Observable<Unit>
        val searchClicks: Observable<*>
        val notificationClicks: Observable<*>
        val accountMenuClicks: Observable<*>
        val feedbackClicks: Observable<Unit>

        /* Actions */
        val documentEvents: Observable<HomeEvent.DocumentEvent>
        val alertBannerClicks: Observable<String>
        val actionCardEvents: Observable<HomeEvent.ActionCardEvent>
        val abandonedInvoiceCardClicks: Observable<HomeEvent.AbandonedInvoiceEvent.Action>
        val tooltipActions: Observable<TooltipController.ActionEvent>

        /* UI events */
        val render: Consumer<HomeViewState>

        val contextualLoadingViewModel: ContextualLoadingViewModel

        val taskEvents: Observable<HomeEvent.TaskEvent>
        // Emits the user's choice in the delete dialog.
        val showDeleteTaskItemConfirmation: Observable<Boolean>

        val refreshHomeItem: Consumer<Int>
        val triggerAlertRootedDevice: Observable<Boolean>
        val showRootedDeviceAlertDialog: Observable<Boolean>
        val showRtpIneligibleDialog: Observable<Boolean>
        val showAdaChat: Consumer<Map<String, String>>

        val paymentRevenueCardClicks: Observable<Unit>
        val instantPayoutGetItNowClicks: Observable<Unit>
        val instantPayoutInfoClicks: Observable<Unit>
    }



    class Presenter
}
