/*
 * Shows a fixed list of report identifiers handed over in the page arguments, lets the user pick
 * one, and opens that report. The Controller reads the list from its Bundle, attaches the
 * RxDataAdapter to the bound list and builds a ViewModel out of delegate implementations. The
 * Presenter then pushes the list into render once, turns item clicks into tracking plus
 * navigation, and tracks exits before letting them continue. Instances should come from create,
 * because the presenter reads the list argument while the controller is being constructed.
 */
package com.evmemex.reports

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.evmemex.AdapterViewModel
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.bindString
import com.evmemex.bindViewHolders
import com.evmemex.app.databinding.ListItemReportListItemBinding
import com.evmemex.app.databinding.PageReportListBinding
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.ReportsEntity.ReportsIdentifier
import com.evmemex.growth.BlockupPage
import com.evmemex.invoice2goplus.R
import com.evmemex.network.NetworkBlockupPage
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.widget.DividerDecoration
import com.evmemex.widget.RxDataAdapter

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object ReportList {

    class Controller(bundle: Bundle) :
        BaseDataBindingController<ViewModel, PageReportListBinding>(bundle),
        BlockupPage, NetworkBlockupPage {

        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> =
            mapOf(Feature.Name.REPORTS to Feature.Toggle.WRITE)

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        override val layoutId = R.layout.page_report_list
        override val toolbarTitle by bindString(R.string.toolbar_title_report_list)
        /**
         * Runs during construction, so the Bundle must already hold a list under ARG_REPORTS_LIST;
         * if the key is missing, getSerializable gives null and the cast to a non-null List
         * throws.
         */
        override val presenter = Presenter(args.getSerializable(ARG_REPORTS_LIST) as List<ReportsIdentifier>)
        override var screenOrientation: Int? = 2

        /**
         * The same adapter instance is attached to the view and also supplies itemClicks and
         * updateData to the view model, so both sides see one set of data.
         */
        val adapter = RxDataAdapter<ReportsIdentifier, ListItemReportListItemBinding>(R.layout.list_item_report_list_item)

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            // The array is spread into the vararg parameter, so exactly one divider decoration is
            // added each time the view is created.
            adapter.attach(
                this,
                dataBinding.list,
                itemDecorations = *arrayOf(DividerDecoration(view.context)))
        }

        /**
         * Each row binding sets its title from the item's label; activity!! throws if the
         * controller has no activity when the view model is built.
         */
        override fun viewModel(): ViewModel = object : ViewModel,
            AdapterViewModel<ReportsIdentifier, ListItemReportListItemBinding> by SimpleAdapterViewModel<ReportsIdentifier, ListItemReportListItemBinding>(
                adapter,
                { setTitle(it.item.label) }),
            LoadingViewModel by SimpleLoadingViewModel(activity!!),
            ErrorViewModel by SimpleErrorViewModel.INSTANCE,
            ConfirmExitViewModel by SimpleConfirmExitViewModel() {

            override val itemClicks = adapter.itemClicks()
            // Each emitted list replaces the adapter's data wholesale, dispatched through RxUi.ui.
            override val render: Consumer<List<ReportsIdentifier>> = RxUi.ui { adapter.updateData(it) }
        }

        companion object {
            private val ARG_REPORTS_LIST = "reportsIdentityList"
            fun create(reportsList: List<ReportsIdentifier>) = Controller(Bundle().apply {
                // The list is copied into an ArrayList because putSerializable needs a
                // Serializable value, and List as an interface does not guarantee that.
                putSerializable(ARG_REPORTS_LIST, ArrayList<ReportsIdentifier>(reportsList))
            })
        }
    }

    interface ViewModel : AdapterViewModel<ReportsIdentifier, ListItemReportListItemBinding>,
        ConfirmExitViewModel, ErrorViewModel, LoadingViewModel {
        val itemClicks: Observable<ReportsIdentifier>
        val render: Consumer<List<ReportsIdentifier>>
    }

    class Presenter(
        private val reportsList: List<ReportsIdentifier>
    ) : com.evmemex.Presenter<ViewModel>, TrackingPresenter<TrackingObject.Report> by SimpleTrackingPresenter(ScreenName.REPORT_LIST) {
        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // just emits the list once per bind, so the trackable is provided and the adapter
            // filled a single time, with tracking happening before render.
            subs += Observable.just(reportsList)
                .doOnNext {
                    provideTrackable(TrackingObject.Report())
                }
                .bind(viewModel.render)

            // Each clicked item is tracked with its value as the report type, then a navigation
            // event opens ViewReport for that same value.
            subs += viewModel.itemClicks
                .doOnNext {
                    trackAction(
                        action = TrackingAction.ButtonTapped(
                            InputIdentifier.Button.REPORT_TYPE
                        ),
                        extraDataMapping = {
                            put(
                                InputIdentifier.ExtraData.REPORT_TYPE.trackingValue,
                                it.value
                            )
                        }
                    )
                }
                .share()
                .subscribe {
                    Bus.Navigation.send(Bus.Navigation.Event.GoTo(ViewReport.Controller.create(it.value)))
                }

            // Exit events are tracked with the dismiss marker under the report-type key and only
            // then forwarded to continueExiting, so tracking precedes the actual exit.
            subs += viewModel.pageExitEvents
                .doOnNext {
                    trackAction(
                        action = TrackingAction.ButtonTapped(
                            InputIdentifier.Button.REPORT_TYPE
                        ),
                        extraDataMapping = {
                            put(
                                InputIdentifier.ExtraData.REPORT_TYPE.trackingValue,
                                InputIdentifier.ExtraData.REPORT_DISMISS_SCREEN.trackingValue
                            )
                        }
                    )
                }
                .bind(viewModel.continueExiting)

            // View-holder subscriptions join the same CompositeDisposable, so disposing subs tears
            // down every binding made here together.
            viewModel.bindViewHolders(subs)
        }
    }
}
