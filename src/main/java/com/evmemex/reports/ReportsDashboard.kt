/*
 * Builds the reports dashboard page: a presenter that turns view events into report requests and
 * rendering, and a controller that builds the view model from the bound layout. A refresh or a
 * year pick becomes a query map, each map triggers an API fetch, and after each fetch the stored
 * dashboard is re-read from preferences and rendered. The stored dashboard also drives the report
 * list menu item, report list navigation and a multi-currency banner. The request stream is
 * published and connected only at the end of bind, so every subscriber is attached before the
 * first request. The last scroll position survives instance state so it can be restored on the
 * first render.
 */
package com.evmemex.reports

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.RefreshViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageReportDashboardBinding
import com.evmemex.bindString
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.ReportsEntity.ReportsFilter
import com.evmemex.datastore.model.ReportsEntity.ReportsFilterQueryValue
import com.evmemex.datastore.model.secondary.IReportsTab
import com.evmemex.datastore.takeResults
import com.evmemex.deeplink.DeepLink
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.network.NetworkBlockupPage
import com.evmemex.page.enableToolbarHamburger
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.onTerminateEmitUnit
import com.evmemex.rx.takeFirst
import com.evmemex.rx.takeSecond
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.AutoBannerViewModel
import com.evmemex.uipattern.BannerViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimpleRefreshViewModel
import com.evmemex.uipattern.showItemDialog
import com.evmemex.widget.rx.scrollChangeEvents
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observables.ConnectableObservable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

/**
 * Holds the view contract, the render state, the presenter and the controller for the reports
 * dashboard.
 */
object ReportsDashboard {

    /**
     * Implemented by Controller.viewModel, which hands error, loading, refresh and banner
     * behaviour to helper objects and exposes the layout's event streams.
     */
    interface ViewModel : ErrorViewModel,
        LoadingViewModel,
        RefreshViewModel,
        BannerViewModel {

        /**
         * Shows the options of the filter and emits the value the user picks
         */
        fun showFilterDialog(filter: ReportsFilter): Observable<ReportsFilterQueryValue>

        /**
         * Vertical scroll position of the dashboard
         */
        val reportScrolled: Observable<Int>

        /**
         * Times on which the user wishes to view all reports in a list
         */
        val reportListClicks: Observable<Unit>

        /**
         * Actions for the reports
         */
        val reportActionClicks: Observable<DeepLink>

        /**
         * Click on the report year
         */
        val changeYearClicks: Observable<ReportsFilter>

        /**
         * Emits the tab the user picks; the presenter only uses it for tracking.
         */
        val tabSelected: Observable<IReportsTab>

        /**
         * Render the report
         */
        val render: Consumer<ViewState>

        /**
         * Called for each stored dashboard whose report list is not empty, to reveal the report
         * list menu item.
         */
        val showReportListMenu: Consumer<Unit>
    }

    /**
     * Snapshot given to render: a null dashboard makes the controller show its error state, a
     * scrollPosition below zero means there is nothing to restore, and isFirstRender is true only
     * for the first state of a bind.
     */
    data class ViewState(
        val dashboard: com.evmemex.datastore.model.ReportsDashboard?,
        val scrollPosition: Int,
        val isFirstRender: Boolean
    )

    /**
     * Tracking is delegated to SimpleTrackingPresenter for the REPORTS screen, which supplies
     * onNextTrack, trackAction and provideTrackable.
     */
    class Presenter : com.evmemex.Presenter<ViewModel>,
        TrackingPresenter<TrackingObject.Report> by SimpleTrackingPresenter(ScreenName.REPORTS) {

        private val apiManager: ApiManager by LazyInjector.instance()

        private val preferenceDao: PreferenceDao by LazyInjector.instance()

        /**
         * Latest vertical offset reported by the view; -1 means none has been recorded, and render
         * then skips restoring.
         */
        private var lastScrollPosition: Int = -1

        /**
         * Saved so a re-created presenter can restore the scroll offset.
         */
        override fun onSaveInstanceState(out: Bundle) {
            out.putInt("lastScrollPosition", lastScrollPosition)
        }

        override fun onRestoreInstanceState(inState: Bundle) {
            // Falls back to -1, meaning no position, when the bundle has no saved value.
            lastScrollPosition = inState.getInt("lastScrollPosition", -1)
        }

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {

            // startWith(Unit) triggers the first load without waiting for a pull-to-refresh.
            val refreshes: Observable<Unit> = viewModel.refresh.startWith(Unit)
            // Each year click is tracked and opens the filter dialog; switchMap drops an open
            // dialog's result when another click arrives. The pick becomes a one-entry map from
            // the filter's queryName to the chosen value, and startWith(emptyMap()) lets the first
            // refresh go out with no filter.
            val filters: Observable<Map<String, String>> = viewModel.changeYearClicks
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.REPORT_DATE_PICKER))
                .switchMap { selectedFilter ->
                    viewModel.showFilterDialog(selectedFilter).map { selectedValue ->
                        mapOf(selectedFilter.queryName to selectedValue.value)
                    }
                }
                .startWith(emptyMap())

            // combineLatest keeps only the latest filter map, so a refresh repeats the current
            // filter and a new pick requests at once; publish holds emissions until connect at the
            // end of bind.
            val producers: ConnectableObservable<Map<String, String>> =
                Observable.combineLatest(refreshes, filters, takeSecond()).publish()

            // Every new request shows the refresh indicator.
            subs += producers.map { }
                .bind(viewModel.showRefreshUi)

            // Kept in a field because each ViewState reads the offset when it is built.
            subs += viewModel.reportScrolled
                .subscribe { scrollPosition -> lastScrollPosition = scrollPosition }

            // switchMap abandons an in-flight request when a new query map arrives; share lets
            // hideRefreshUi and the preference re-read use one request.
            val dataFetching = producers.switchMap {
                apiManager.reportsDashboard(it)
                    .onTerminateEmitUnit(viewModel.errorUi)
            }.share()

            subs += dataFetching.bind(viewModel.hideRefreshUi)

            // startWith(Unit) reads the stored dashboard once before any fetch ends, so cached
            // content renders while the request runs; each fetch emission restarts the read on the
            // io scheduler, and results are delivered on the main thread.
            val reportsDashboard = dataFetching.startWith(Unit)
                .observeOn(Schedulers.io())
                .switchMap {
                    preferenceDao.get(I2GPreference.REPORTS_DASHBOARD_CONTENT)
                        .async()
                        .takeResults()
                }.observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Each dashboard emission supplies a Report trackable for screen tracking.
                    provideTrackable(TrackingObject.Report())
                }
                .share()

            // Scoped to this bind call: the first ViewState carries true, then doOnNext clears it.
            var isFirstRender: Boolean = true
            val reportsData: Observable<ViewState> = reportsDashboard
                .map { dashboard ->
                    ViewState(dashboard, lastScrollPosition, isFirstRender)
                }.doOnNext {
                    isFirstRender = false
                }

            subs += reportsData.bind(viewModel.render)

            // Nothing here hides the menu item again once a dashboard has shown it.
            val reportListMenu: Observable<Unit> = reportsDashboard
                .map { it.reportList }
                .filter { it.isNotEmpty() }
                .map { }

            subs += reportListMenu.bind(viewModel.showReportListMenu)

            // Runs the deep link, then tracks the tap with the link's string form as the URL extra
            // data.
            subs += viewModel.reportActionClicks
                .subscribe { deeplink ->
                    deeplink.executeAction()
                    trackAction(
                        TrackingAction.ButtonTapped(InputIdentifier.Button.DEEPLINK),
                        extraDataMapping = { this[InputIdentifier.ExtraData.URL.trackingValue] = deeplink.toString() }
                    )
                }

            // withLatestFrom ignores menu clicks made before any dashboard has been emitted.
            val reportListClicks = viewModel.reportListClicks.withLatestFrom(reportsDashboard) { _, dashboard ->
                dashboard
            }

            subs += reportListClicks
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.REPORT_LIST))
                .subscribe {
                    // Opens the report list page with the report list of the latest dashboard.
                    Bus.Navigation.send(Bus.Navigation.Event.GoTo(ReportList.Controller.create(it.reportList)))
                }

            // take(1) reads the dismissed flag once, so a dismissal stored later does not stop
            // this bind's banner stream.
            val dashboardMultiCurrencyBanner: Observable<Boolean> = preferenceDao
                .get(I2GPreference.REPORTS_DASHBOARD_MULTI_CURRENCY_BANNER_DISMISSED)
                .async()
                .takeResults()
                .take(1)

            // takeFirst keeps the dashboard; with two available currency codes the banner appears,
            // and with one it does not. switchMap replaces the banner stream for each new
            // dashboard, and the message includes the current currency code.
            subs += Observable.combineLatest(
                reportsDashboard,
                dashboardMultiCurrencyBanner.filterNotTrue(),
                takeFirst()
            )
                .filter { it.currencyInfo.availableCurrencyCodes.size > 1 }
                .switchMap { dashboard ->
                    viewModel.showBanner(
                        StringInfo(
                            R.string.reports_dashboard_multi_currency_message,
                            dashboard.currencyInfo.currencyCode
                        ),
                        rightIcon = com.zopim.android.sdk.R.drawable.ic_close_black_24dp,
                        rightIconDismissesBanner = true
                    )
                }.subscribe { action ->
                    when (action) {
                        // A tap on the banner body opens a help article through a deep link.
                        BannerViewModel.Action.BANNER_TAP ->
                            DeepLink("https://help.example/hc/articles/115000630632").executeAction()
                        // Dismissal is stored so later binds skip the banner.
                        BannerViewModel.Action.DISMISS -> preferenceDao
                            .put(I2GPreference.REPORTS_DASHBOARD_MULTI_CURRENCY_BANNER_DISMISSED, true)
                            .asyncSubscribe()
                    }
                }

            // Tab changes are only tracked, with the tab value or an empty string.
            subs += viewModel.tabSelected
                .subscribe { selectedTab ->
                    trackAction(
                        TrackingAction.ButtonTapped(InputIdentifier.Button.REPORT_TIME_INCREMENT),
                        extraDataMapping = { this[InputIdentifier.ExtraData.REPORT_TAB_VALUE.trackingValue] = selectedTab.value.orEmpty() }
                    )
                }

            // Must come last: connecting earlier would send the initial refresh before the fetch,
            // refresh UI and render chains subscribe, and they would miss the first request.
            // Disposing subs also ends the connection.
            subs += producers.connect()
        }

        companion object
    }

    class Controller : BaseDataBindingController<ViewModel, PageReportDashboardBinding>(), NetworkBlockupPage {
        override val layoutId: Int = R.layout.page_report_dashboard

        companion object {
            /**
             * Factory for the page; each controller owns a new Presenter.
             */
            fun create() = Controller()
        }

        override val toolbarTitle: String by bindString(R.string.toolbar_title_reports)

        override val presenter = Presenter()

        override val menuResId: Int? = R.menu.reports_list

        /**
         * Lets the page rotate with the user's orientation setting.
         */
        override var screenOrientation: Int? = ActivityInfo.SCREEN_ORIENTATION_USER

        override fun setupToolbar(toolbar: Toolbar) {
            // Runs the base toolbar setup, then swaps in the hamburger navigation icon.
            super.setupToolbar(toolbar).also { enableToolbarHamburger(toolbar) }
        }

        override fun viewModel(): ViewModel {

            // Throws if the controller is not attached to an activity when the view model is
            // built.
            val context = activity!!
            val loadingViewModel: SimpleLoadingViewModel = SimpleLoadingViewModel(context)
            val refreshViewModel: SimpleRefreshViewModel = SimpleRefreshViewModel(dataBinding.swipeRefresh)
            val errorViewModel: ErrorViewModel = SimpleErrorViewModel.INSTANCE
            val bannerViewModel: AutoBannerViewModel = AutoBannerViewModel(dataBinding)
            // Only the vertical offset is forwarded to the presenter.
            val scrollEvents = dataBinding.scrollView.scrollChangeEvents().map { it.scrollY }
            val listClicks: Observable<Unit> = menuItemClicks(R.id.report_list).map { }
            val actionClicks = dataBinding.dashboard.actionClicks().map { it.deepLink }
            val yearClicks = dataBinding.dashboard.filterClicks()
            val tabs = dataBinding.dashboard.tabSelected()

            // Content is replaced only when a dashboard exists; otherwise the error flag is set
            // and the old content stays.
            val render: Consumer<ViewState> = RxUi.ui { (dashboard, lastScrollPosition, isFirstRender) ->

                if (dashboard != null) {
                    dataBinding.dashboard.setContent(
                        dashboard.entries,
                        dashboard.currencyInfo.currencyCode
                    )
                }

                dataBinding.showError = dashboard == null

                // Runs only on the first render of a bind with a recorded offset, and waits for
                // the next layout because the content set above may not be measured yet.
                if (isFirstRender && lastScrollPosition >= 0) dataBinding.scrollView
                    .addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Scroll to the correct position
                            dataBinding.scrollView.scrollTo(0, lastScrollPosition)
                            // The listener removes itself so later layouts, such as after a
                            // refresh, don't jump back to the saved offset.
                            dataBinding.scrollView.removeOnLayoutChangeListener(this)
                        }
                    })
            }

            // Makes the report list menu item visible; nothing here hides it.
            val showReportListMenu: Consumer<Unit> = RxUi.ui { menuHelper.setVisible(R.id.report_list, true) }

            // Joins the helper objects by delegation with the layout's event streams into one
            // ViewModel.
            return object :
                ViewModel,
                LoadingViewModel by loadingViewModel,
                RefreshViewModel by refreshViewModel,
                ErrorViewModel by errorViewModel,
                BannerViewModel by bannerViewModel {

                override val reportScrolled = scrollEvents
                override val reportListClicks = listClicks
                override val reportActionClicks = actionClicks
                override val changeYearClicks = yearClicks
                override val tabSelected = tabs

                /**
                 * Lists the filter's query values by label; the chosen value feeds the presenter's
                 * filter stream.
                 */
                override fun showFilterDialog(
                    filter: ReportsFilter
                ): Observable<ReportsFilterQueryValue> = activity!!.showItemDialog(
                    R.string.reports_change_year_dialog_title,
                    data = filter.queryValues
                ) { it.label }
                override val render = render
                override val showReportListMenu = showReportListMenu
            }
        }
    }

}
