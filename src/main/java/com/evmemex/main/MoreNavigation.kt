/*
 * Shows the "More" tab: a sectioned list of navigation entries, each checked against feature
 * permissions, payment settings and account ownership. The Controller turns screen attach and row
 * taps into commands for the Presenter and renders the list, the loading state and one-off
 * effects. The Presenter's initial RenderItems command builds the visible items from three data
 * streams, and the reducer folds ShowItems and ShowLoading into the ViewState. A tap opens the
 * entry's controller through the navigation bus, or, for instant websites, fetches a URL and opens
 * it as a deep link. Scroll position is saved and restored through the delegated list-state
 * manager.
 */
package com.evmemex.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evmemex.AdapterViewModel2
import com.evmemex.Consumer
import com.evmemex.LoadingViewModel
import com.evmemex.StringInfo
import com.evmemex.UiPresenter
import com.evmemex.UiViewModel
import com.evmemex.app.databinding.PageMoreNavigationBinding
import com.evmemex.bindString
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.controller.ControllerEvent
import com.evmemex.datastore.model.AccountDetails
import com.evmemex.datastore.model.AccountDetailsDao
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.getFeatureSetStream
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.isForbidden
import com.evmemex.datastore.model.isOwnerUser
import com.evmemex.datastore.takeResults
import com.evmemex.deeplink.DeepLink
import com.evmemex.deeplink.generated.appointments
import com.evmemex.deeplink.generated.help
import com.evmemex.deeplink.generated.instantTransfer
import com.evmemex.deeplink.generated.instantWebsiteV3
import com.evmemex.deeplink.generated.jobV2
import com.evmemex.deeplink.generated.referAFriend
import com.evmemex.deeplink.generated.reports
import com.evmemex.deeplink.generated.settings
import com.evmemex.deeplink.generated.timeTracking
import com.evmemex.di.getDI
import com.evmemex.document.DocumentList
import com.evmemex.expenses.ExpensesList
import com.evmemex.helpcenter.HelpCenterController
import com.evmemex.heightWrapContent
import com.evmemex.invoice2goplus.R
import com.evmemex.jobs.JobsListController
import com.evmemex.network.integrated.IntegratedAppUrlProvider
import com.evmemex.page.ProductList
import com.evmemex.number.BitMask
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsController
import com.evmemex.referafriend.ReferAFriendController
import com.evmemex.reports.ReportsDashboard
import com.evmemex.rebar.ui.components.cells.ActionIconCellData
import com.evmemex.rebar.ui.components.cells.ActionIconDefaultCell
import com.evmemex.rx.Bus
import com.evmemex.Session
import com.evmemex.settings.ClientPaymentOptions
import com.evmemex.trackedtime.TrackedTimeList
import com.evmemex.trackedtime.appointment.AppointmentSchedulePage
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.ListStateManager
import com.evmemex.uipattern.ListStateManagerDelegate
import com.evmemex.uipattern.SimpleAdapterViewModel2
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.utils.ExceptionUtil
import com.evmemex.utils.asObservable
import com.evmemex.utils.exhaustive
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.DividerDecoration
import com.evmemex.widget.RxDataAdapter2
import com.evmemex.widget.SectionHeaderDecoration2
import com.evmemex.widget.SimpleViewHolder2
import com.evmemex.widget.ViewDelegate
import com.evmemex.rx.RxUi
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.ofType

object MoreNavigation {

    /**
     * Implements ListStateManager by delegation, so captureListState, saveListState and
     * restoreListStateOnRender below come from ListStateManagerDelegate.
     */
    class Controller(bundle: Bundle? = null) : BaseViewBindingController<ViewModel, PageMoreNavigationBinding>(bundle), ListStateManager by ListStateManagerDelegate() {

        companion object {
            /**
             * Passes an empty Bundle instead of relying on the constructor's null default.
             */
            fun create() = Controller(Bundle())
        }

        /**
         * Marks the MORE item as selected in the main navigation while this screen is shown.
         */
        override val mainNavId: Int? = MainNavigation.NavItem.MORE.id

        override val toolbarTitle: String by bindString(R.string.toolbar_title_more)

        /**
         * Built with the Presenter's dependency-injected defaults whenever a Controller is
         * constructed.
         */
        override val presenter = Presenter()

        /**
         * Every row is an ActionIconDefaultCell wrapped in a ComponentView. The row id is the
         * label resource, and each MoreItem uses a different string resource, so ids are distinct
         * and stay stable across updates.
         */
        val adapter = RxDataAdapter2<MoreItem>(
            onGetViewDelegate = { ViewDelegate.ComponentView(ActionIconDefaultCell(it.context).heightWrapContent()) },
            onGetItemId = { it.id.toLong() }
        )

        /**
         * Puts the item's label into the cell. Any other delegate type goes to throwIfDebug and
         * the row gets no label.
         */
        private val updateBindingFunc: ViewDelegate.(AdapterItem2<MoreItem>) -> Unit = { adapter ->
            if (this is ViewDelegate.ComponentView && view is ActionIconDefaultCell) {
                (view as ActionIconDefaultCell).onData(ActionIconCellData(StringInfo(adapter.item.label)))
            } else {
                ExceptionUtil.throwIfDebug(
                    IllegalStateException("Should be ViewDelegate.ComponentView of ${ActionIconDefaultCell::class.simpleName}")
                )
            }
        }

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            // The adapter is attached only after the view exists, because it needs
            // viewBinding.list and the view's context for the decorations.
            adapter.attach(
                controller = this,
                recyclerView = viewBinding.list,
                itemDecorations = arrayOf(
                    DividerDecoration(
                        context = view.context,
                        // Only draw a bottom divider where the next item starts a different section
                        childDrawMode = { child, parent, pos ->
                            val next = pos < parent.childCount - 1
                            val drawOnCurrent = (parent.getChildViewHolder(child) as SimpleViewHolder2<*>).item as? MoreItem
                            val drawOnNext = if (next) (parent.getChildViewHolder(parent.getChildAt(pos + 1)) as SimpleViewHolder2<*>).item as? MoreItem else null
                            if (next && drawOnNext?.sectionHeader != drawOnCurrent?.sectionHeader) {
                                // For example, JOBS (workflow section) followed by CASHFLOW
                                // (cashflow section) gets a bottom divider, while EXPENSES
                                // followed by APPOINTMENTS (same section) gets none. The last
                                // attached child never gets one because next is false.
                                DividerDecoration.DrawMode.BOTTOM.toBitMask()
                            } else {
                                // Adjacent rows in the same section, and the last attached child,
                                // draw no divider.
                                BitMask.None
                            }
                        }
                    ),
                    SectionHeaderDecoration2<MoreItem>(
                        simpleHeaderProvider = { StringInfo(it!!.sectionHeader).toString() }
                    )
                )
            )
        }

        override fun onRestoreViewState(view: View, savedViewState: Bundle) {
            super.onRestoreViewState(view, savedViewState)
            // Stores the saved list state so that restoreListStateOnRender in renderViewState can
            // apply it once items are rendered again.
            captureListState(savedViewState)
        }

        override fun onSaveViewState(view: View, outState: Bundle) {
            super.onSaveViewState(view, outState)
            // Requires the list to use a LinearLayoutManager; any other layout manager makes this
            // cast throw.
            saveListState(viewBinding.list.layoutManager as LinearLayoutManager, outState)
        }

        /**
         * attachToParent is false; the inflated view is returned and not added to the container
         * here.
         */
        override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): PageMoreNavigationBinding =
            PageMoreNavigationBinding.inflate(inflater, container, false)

        /**
         * Combines the loading helper and the adapter view model by delegation. activity!! means
         * this must only run while the controller has an activity.
         */
        override fun viewModel(): ViewModel =
            object :
                ViewModel,
                LoadingViewModel by SimpleLoadingViewModel(activity!!),
                AdapterViewModel2<MoreItem> by SimpleAdapterViewModel2(adapter, updateBindingFunc) {

                // Three sources become commands: each ATTACH lifecycle event, bound view holders
                // (only for rendering) and row clicks.
                override val commands: Observable<Command> = Observable.mergeArray(
                    lifecycle()
                        .filter { it == ControllerEvent.ATTACH }
                        .map { Command.TrackScreen },
                    viewHolders.switchMap {
                        // Renders the holder as a side effect; the branch itself contributes no
                        // commands.
                        renderViewHolder.apply(Observable.just(it))
                        Observable.empty<Command>()
                    },
                    adapter.itemClicks().map { Command.SelectItem(it) }
                )

                // Handles one-off effects: an error becomes a snackbar on the notification bus,
                // and a deep link is executed directly. exhaustive forces the when to cover every
                // ViewEffect subtype.
                override val renderViewEffect: Consumer<ViewEffect> = RxUi.ui { viewEffect ->
                    when (viewEffect) {
                        is ViewEffect.ShowError -> Bus.Notification.send(
                            Bus.Notification.Event.Snackbar(message = viewEffect.errorMessage)
                        )
                        is ViewEffect.OpenDeeplink -> viewEffect.deepLink.executeAction()
                    }.exhaustive
                }

                override val renderViewState: Consumer<ViewState> = RxUi.ui { viewState ->
                    adapter.updateData(viewState.items)
                    when {
                        viewState.showLoading -> showLoading()
                        else -> hideLoading()
                    }
                    // Runs on every render, after the adapter has its items.
                    restoreListStateOnRender(viewBinding.list.layoutManager as LinearLayoutManager)
                }
            }
    }

    /**
     * Each dependency defaults to a DI lookup, so tests can pass their own instances. The initial
     * RenderItems command starts building the list without waiting for the view.
     */
    class Presenter(
        private val featureDao: FeatureDao = getDI<MoreNavigation>().instance(),
        private val settingsDao: SettingsDao = getDI<MoreNavigation>().instance(),
        private val accountDetailsDao: AccountDetailsDao = getDI<MoreNavigation>().instance(),
        private val navigator: Bus<Bus.Navigation.Event> = getDI<MoreNavigation>().instance(),
        private val urlProvider: IntegratedAppUrlProvider = getDI<MoreNavigation>().instance(),
        tracker: TrackingPresenter<in TrackingObject.Navigation> = SimpleTrackingPresenter(ScreenName.MORE)
    ) : UiPresenter<Command, ViewState, ViewEffect, ViewModel>(
        initialState = ViewState(items = emptyList()),
        initialCommands = listOf(Command.RenderItems)
    ) {
        /**
         * Narrows the contravariant parameter to the exact tracker type so provideTrackable,
         * trackScreen and trackAction can be called on it.
         */
        @Suppress("UNCHECKED_CAST")
        private val tracker = tracker as TrackingPresenter<TrackingObject.Navigation>

        /**
         * publish shares one subscription to the command stream across four branches. SelectItem
         * is consumed twice, once to navigate and once to record the tap.
         */
        override fun workflow(command: Observable<Command>, viewState: Observable<ViewState>) =
            tracker.provideTrackable(TrackingObject.Navigation()).run {
                command.publish { command ->
                    Observable.mergeArray(
                        command
                            .ofType<Command.RenderItems>()
                            .buildItems(),
                        command
                            .ofType<Command.SelectItem>()
                            .navigateToSelection(),
                        command
                            .ofType<Command.TrackScreen>()
                            .trackScreen(),
                        command
                            .ofType<Command.SelectItem>()
                            .trackSelectedItem()
                    )
                }
            }

        /**
         * Only ShowItems and ShowLoading change state. TrackScreen, RenderItems and SelectItem
         * leave it as it is and exist only to drive the workflow.
         */
        override fun reducer(viewState: ViewState, command: Command): ViewState {
            return when (command) {
                is Command.ShowItems -> viewState.copy(items = command.items)
                is Command.ShowLoading -> viewState.copy(showLoading = command.loading)
                else -> viewState
            }
        }

        /**
         * switchMap drops any earlier combination when a new RenderItems arrives. combineLatest
         * emits nothing until all three streams have emitted, then rebuilds the list whenever any
         * of them changes.
         */
        private fun Observable<Command.RenderItems>.buildItems() = switchMap {
            Observable.combineLatest(
                featureDao.getFeatureSetStream(FeatureSet.MAIN_DRAWER_ITEMS),
                settingsDao.getSettings().async().takeResults(),
                accountDetailsDao.getOrCreate().async().takeResults(),
                Function3 { features: FeatureSet.MAIN_DRAWER_ITEMS, settings: Settings, accountDetails: AccountDetails ->
                    Triple(features, settings, accountDetails)
                }
            )
        }
            .map { rawItems ->
                val (features, settings, details) = rawItems
                // The payment application status is read once per emission and used only by the
                // INSTANT_TRANSFER check.
                val applicationStatus = I2gCcpSettings.from(settings.content.companySettings.payments).applicationStatus
                // Display order is enum declaration order, and entries that share a section header
                // are declared next to each other, so sections stay contiguous. PURCHASE_ORDERS,
                // CREDIT_MEMOS, ITEMS and EXPENSES have no check and are always kept by the else
                // branch.
                MoreItem.values().toList().mapNotNull {
                    when (it) {
                        // Time tracking, appointments, reports, help and refer-a-friend are hidden
                        // only when forbidden. The other gated entries need write access.
                        MoreItem.TIME_TRACKING -> if (features.timeTracking.isForbidden) {
                            null
                        } else {
                            MoreItem.TIME_TRACKING
                        }
                        MoreItem.APPOINTMENTS -> if (features.appointments.isForbidden) {
                            null
                        } else {
                            MoreItem.APPOINTMENTS
                        }
                        MoreItem.INSTANT_WEBSITES -> if (!features.instantWebsiteV3.hasWriteAccess) {
                            null
                        } else {
                            MoreItem.INSTANT_WEBSITES
                        }
                        MoreItem.JOBS -> if (!features.jobV2.hasWriteAccess) {
                            null
                        } else {
                            MoreItem.JOBS
                        }
                        MoreItem.CASHFLOW -> if (!features.settings.hasWriteAccess) {
                            null
                        } else {
                            MoreItem.CASHFLOW
                        }
                        // All three must hold: write access, an approved payment application and
                        // the current account being the owner user. For example, an approved
                        // application with a non-owner account still hides the entry.
                        MoreItem.INSTANT_TRANSFER -> if (!features.instantTransfer.hasWriteAccess || !applicationStatus.isApproved() || !details.isOwnerUser(Session.currentAccount)) {
                            null
                        } else {
                            MoreItem.INSTANT_TRANSFER
                        }
                        MoreItem.REPORTS -> if (features.reports.isForbidden) {
                            null
                        } else {
                            MoreItem.REPORTS
                        }
                        MoreItem.HELP -> if (features.help.isForbidden) {
                            null
                        } else {
                            MoreItem.HELP
                        }
                        MoreItem.REFER_EVMEMEX -> if (features.referAFriend.isForbidden) {
                            null
                        } else {
                            MoreItem.REFER_EVMEMEX
                        }
                        else -> it
                    }
                }
                    .let(Command::ShowItems)
            }

        /**
         * switchMap means a newer tap cancels a pending instant-website URL request.
         */
        private fun Observable<Command.SelectItem>.navigateToSelection() = switchMap {
            when (it.item) {
                MoreItem.INSTANT_WEBSITES -> {
                    // The order of emissions is ShowLoading(true) from startWith, then
                    // ShowLoading(false) followed by OpenDeeplink on success. If fetching the URL
                    // fails, the error path hides the loading state and shows the generic error.
                    urlProvider.getUrl(IntegratedAppUrlProvider.AppType.IW_V3)
                        .map { DeepLink(it) }
                        .toObservable()
                        .switchMap { deeplink ->
                            Command.ShowLoading(false).asObservable<Any>()
                                .concatWith(ViewEffect.OpenDeeplink(deeplink).asObservable())
                        }
                        .onErrorResumeNext { _: Throwable -> hideLoadingAndShowError() }
                        .startWith(Command.ShowLoading(true))
                }
                else -> {
                    // The non-null assertion holds because INSTANT_WEBSITES, the only item whose
                    // createController returns null, is handled in the branch above. Navigation
                    // happens as a side effect and nothing is emitted.
                    it.item.createController()!!.apply { navigator.send(Bus.Navigation.Event.GoTo(this)) }
                    Observable.empty<Any>()
                }
            }
        }

        /**
         * The loading state is cleared before the error effect, so the spinner is gone by the time
         * the snackbar appears.
         */
        private fun hideLoadingAndShowError() =
                Command.ShowLoading(false).asObservable<Any>()
                        .concatWith(ViewEffect.ShowError(StringInfo(com.evmemex.datastore.R.string.generic_error)).asObservable())

        /**
         * Records a screen view for every TrackScreen, which the controller sends on each ATTACH.
         */
        private fun Observable<Command.TrackScreen>.trackScreen() = switchMap {
            tracker.trackScreen()
            Observable.empty<Unit>()
        }

        /**
         * Records the tap with the item's button identifier, independently of whether navigation
         * succeeds.
         */
        private fun Observable<Command.SelectItem>.trackSelectedItem() = switchMap {
            tracker.trackAction(TrackingAction.ButtonTapped(it.item.inputIdentifier))
            Observable.empty<Unit>()
        }
    }

    /**
     * Each entry carries its row label, its section header resource and the identifier used for
     * tap tracking. Declaration order is the order shown on screen.
     */
    enum class MoreItem(
        val label: Int,
        val sectionHeader: Int,
        val inputIdentifier: InputIdentifier.Button
    ) {
        JOBS(R.string.main_nav_item_Jobs, R.string.main_nav_section_workflow, InputIdentifier.Button.JOBS),
        CASHFLOW(R.string.settings_client_payment_options, R.string.cashflow_more_section_header_title, InputIdentifier.Button.CASHFLOW),
        INSTANT_TRANSFER(R.string.settings_instant_payouts, R.string.cashflow_more_section_header_title, InputIdentifier.Button.INSTANT_PAYOUTS),
        PURCHASE_ORDERS(R.string.main_nav_item_purchase_orders, R.string.main_nav_section_other_documents, InputIdentifier.Button.PURCHASE_ORDER_LIST),
        CREDIT_MEMOS(R.string.main_nav_item_credit_memos, R.string.main_nav_section_other_documents, InputIdentifier.Button.CREDIT_MEMO_LIST),
        ITEMS(R.string.main_nav_item_items, R.string.main_nav_section_items_expenses_time, InputIdentifier.Button.PRODUCTS_LIST),
        EXPENSES(R.string.main_nav_item_expenses, R.string.main_nav_section_items_expenses_time, InputIdentifier.Button.EXPENSES_LIST),
        APPOINTMENTS(R.string.main_nav_item_appointments, R.string.main_nav_section_items_expenses_time, InputIdentifier.Button.APPOINTMENTS),
        TIME_TRACKING(R.string.main_nav_item_time_tracking, R.string.main_nav_section_items_expenses_time, InputIdentifier.Button.TIME_TRACKING),
        INSTANT_WEBSITES(R.string.main_nav_item_instant_websites, R.string.main_nav_section_marketing, InputIdentifier.Button.INSTANT_WEBSITES),
        REPORTS(R.string.main_nav_item_reports, R.string.main_nav_section_insights, InputIdentifier.Button.REPORTS),
        HELP(R.string.main_nav_item_help, R.string.main_nav_section_support, InputIdentifier.Button.HELP),
        REFER_EVMEMEX(R.string.main_nav_item_refer_evmemex, R.string.main_nav_section_support, InputIdentifier.Button.REFER_A_FRIEND_DRAWER);

        /**
         * Reuses the label resource as the adapter's stable item id.
         */
        val id: Int = label

        /**
         * Returns null only for INSTANT_WEBSITES, which opens through a deep link instead of a
         * controller.
         */
        fun createController(): BaseController<*>? = when (this) {
            PURCHASE_ORDERS -> DocumentList.Controller.createForPurchaseOrders()
            CREDIT_MEMOS -> DocumentList.Controller.createForCreditMemos()
            ITEMS -> ProductList.Controller.create()
            EXPENSES -> ExpensesList.Controller.create(null, false)
            APPOINTMENTS -> AppointmentSchedulePage.Controller.create()
            TIME_TRACKING -> TrackedTimeList.Controller.create()
            INSTANT_WEBSITES -> null
            REPORTS -> ReportsDashboard.Controller.create()
            HELP -> HelpCenterController.create()
            REFER_EVMEMEX -> ReferAFriendController()
            JOBS -> JobsListController()
            CASHFLOW -> ClientPaymentOptions.Controller()
            INSTANT_TRANSFER -> I2gMoneyDetailsController.create()
        }
    }

    /**
     * showLoading defaults to false, so the initial state with an empty list shows no spinner.
     */
    data class ViewState(
            val items: List<MoreItem>,
            val showLoading: Boolean = false
    ) : com.evmemex.ViewState

    /**
     * TrackScreen and SelectItem come from the view, RenderItems is the presenter's initial
     * command, and ShowItems and ShowLoading are produced by the workflow for the reducer.
     */
    sealed class Command : com.evmemex.Command {
        object TrackScreen : Command()
        object RenderItems : Command()
        data class ShowItems(val items: List<MoreItem>) : Command()
        data class SelectItem(val item: MoreItem) : Command()
        data class ShowLoading(val loading: Boolean) : Command()
    }

    /**
     * One-off effects consumed by renderViewEffect and not kept in ViewState.
     */
    sealed class ViewEffect : com.evmemex.ViewEffect {
        data class ShowError(val errorMessage: CharSequence) : ViewEffect()
        data class OpenDeeplink(val deepLink: DeepLink) : ViewEffect()
    }

    /**
     * Joins the generic UI view model with the adapter view model that the Controller builds
     * through delegation.
     */
    interface ViewModel :
            UiViewModel<Command, ViewState, ViewEffect>,
            AdapterViewModel2<MoreItem>
}
