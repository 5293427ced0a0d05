/*
 * Connects the tracked-time list screen's views to its view model contract. User actions become
 * Observables: filter typing, tab picks, create, row clicks, sort triggers and right swipes. View,
 * total and error states arrive through Consumers. Adapter binding, delete, refresh, error,
 * infinite scroll and pagination-indicator behavior are delegated to Simple* helpers built from
 * the controller's adapter and data binding. Rendering is handed to separate render classes, and
 * each one receives this instance.
 */
package com.evmemex.trackedtime

import androidx.recyclerview.widget.ItemTouchHelper
import com.evmemex.AdapterViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.RefreshViewModel
import com.evmemex.app.databinding.ListItemTimeItemBinding
import com.evmemex.datastore.model.Time
import com.evmemex.datastore.model.TrackedTime
import com.evmemex.rx.Optional
import com.evmemex.rx.RxUi
import com.evmemex.rx.mapSome
import com.evmemex.rx.toOptional
import com.evmemex.uipattern.AutoPaginationIndicatorViewModel
import com.evmemex.uipattern.DeleteViewModel
import com.evmemex.uipattern.InfiniteScrollViewModel
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.SimpleAutoPaginationIndicatorViewModel
import com.evmemex.uipattern.SimpleDeleteViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleInfiniteScrollViewModel
import com.evmemex.uipattern.SimpleRefreshViewModel
import com.evmemex.uipattern.showTrackedTimeSortDialog
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.rx.selections
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * The delegates and stream properties read controller.adapter and controller.dataBinding during
 * construction, so both must be available before this is created.
 */
internal class TrackedTimeListControllerViewModel(internal val controller: TrackedTimeList.Controller) :
    TrackedTimeList.ViewModel,
    AdapterViewModel<TrackedTime, ListItemTimeItemBinding> by SimpleAdapterViewModel(controller.adapter, {
        /**
         * Each row binding's time variable is set to its item's TrackedTime.
         */
        time = it.item
    }),
    DeleteViewModel by SimpleDeleteViewModel(controller, adapter = controller.adapter),
    RefreshViewModel by SimpleRefreshViewModel(controller.dataBinding.swipeRefresh),
    ErrorViewModel by SimpleErrorViewModel.INSTANCE,
    InfiniteScrollViewModel by SimpleInfiniteScrollViewModel(controller.adapter),
    AutoPaginationIndicatorViewModel by SimpleAutoPaginationIndicatorViewModel(controller.dataBinding.loadingPagination) {

    // Throws NullPointerException if the controller has no activity when called.
    override fun showSortingDialog(
        currentSorting: Time.Sorting,
        years: List<Int>
    ): Observable<Time.Sorting> = controller.activity!!.showTrackedTimeSortDialog(currentSorting, years)

    // Emits only after 500 ms with no further change, timed on the main thread, so quick typing
    // yields a single filter value.
    override val filterChanges: Observable<Optional<String>> = controller.filterViewChanges()
        .debounce(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())

    override val tabChanges: Observable<TrackedTimeList.Tab> =
        controller.dataBinding.tabs.selections().map {
            // Tab position maps to the enum by declaration order: position 0 gives the first Tab,
            // and a position past the enum's size throws.
            TrackedTimeList.Tab.values()[it.position]
        }

    override val createClicks: Observable<Unit> = controller.dataBinding.create.clicks()

    // Pairs the clicked item with its adapter position at click time. That position can be
    // NO_POSITION (-1) while the item is pending an adapter update.
    override val detailClicks: Observable<Pair<TrackedTime, Int>> =
        controller.adapter.eventsWithAdapterItem(
            selector = { adapterItem -> adapterItem.dataBinding.root.clicks() }
        ).map { (adapterItem, _) -> adapterItem.item to adapterItem.holder.adapterPosition }

    override val sortAndFilterClicks: Observable<Unit> = controller.dataBinding.sortContainer.sortTrigger.clicks()
    override val sortOrderClicks: Observable<Unit> = controller.dataBinding.sortContainer.orderTrigger.clicks()

    // Swiping an entry to the right marks it as billed
    override val markBilled: Observable<TrackedTime> =
        controller.adapter.itemSwipes()
            .filter { it.second == ItemTouchHelper.RIGHT }
            .mapSome { it.first.item.toOptional() }

    // A new RenderState is created for every emitted state and given this view model.
    override val render: Consumer<TrackedTimeList.ViewState> = RxUi.ui { viewState ->
        RenderState(this).invoke(viewState)
    }

    override val renderTotal: Consumer<TrackedTimeList.TotalState> = RxUi.ui { totalState ->
        RenderTotalState(this).invoke(totalState)
    }

    override val expandCreateSheet: Consumer<Unit> = RxUi.ui {
        ExpandCreateSheet(this).invoke(it)
    }

    // Unlike the other outputs, this is a plain RxJava Consumer and is not wrapped by RxUi.ui.
    override val showRefreshErrorUi: io.reactivex.functions.Consumer<Throwable> = io.reactivex.functions.Consumer {
        ShowRefreshErrorUi(this).accept(it)
    }
}
