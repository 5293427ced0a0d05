/*
 * Adapts an ExpensesList.Controller to the ExpensesList.ViewModel contract. Pagination, refresh,
 * scrolling, banners, errors, the adapter, deletes and loading are delegated to helpers built from
 * the controller's data binding, adapter and activity. The remaining members turn widget events
 * (swipes, item clicks, filter text, sort and order taps, the fab and the export menu item) into
 * Observables, and expose Consumers that push state and prompts back into the view. Every stream
 * is created at construction, so the controller's views and a non-null activity must already exist
 * then.
 */
package com.evmemex.expenses

import androidx.databinding.ViewDataBinding
import com.evmemex.AdapterViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.RefreshViewModel
import com.evmemex.StringInfo
import com.evmemex.datastore.model.Expense
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Optional
import com.evmemex.rx.RxUi
import com.evmemex.rx.mapNotNull
import com.evmemex.uipattern.AutoBannerViewModel
import com.evmemex.uipattern.AutoPaginationIndicatorViewModel
import com.evmemex.uipattern.BannerViewModel
import com.evmemex.uipattern.DeleteViewModel
import com.evmemex.uipattern.InfiniteScrollViewModel
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.SimpleAutoPaginationIndicatorViewModel
import com.evmemex.uipattern.SimpleDeleteViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleInfiniteScrollViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimpleRefreshViewModel
import com.evmemex.uipattern.showChoiceDialog
import com.evmemex.uipattern.showExpenseSortDialog
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ControllerViewModel (
    internal val controller: ExpensesList.Controller
) :
    ExpensesList.ViewModel,
    AutoPaginationIndicatorViewModel by SimpleAutoPaginationIndicatorViewModel(controller.dataBinding.loadingPagination),
    RefreshViewModel by SimpleRefreshViewModel(controller.dataBinding.swipeRefresh),
    InfiniteScrollViewModel by SimpleInfiniteScrollViewModel(controller.adapter),
    BannerViewModel by AutoBannerViewModel(controller.dataBinding),
    ErrorViewModel by SimpleErrorViewModel.INSTANCE,
    AdapterViewModel<ExpensesList.Item, ViewDataBinding> by SimpleAdapterViewModel(controller.adapter, controller.viewModelBinder),
    DeleteViewModel by SimpleDeleteViewModel(controller, adapter = controller.adapter),
    LoadingViewModel by SimpleLoadingViewModel(controller.activity!!)
{

    /**
     * mapNotNull applies listDeleteMapper to each swipe that passes listDeleteFilter, producing
     * the expense and Int pairs.
     */
    override val listDelete: Observable<Pair<Expense, Int>> =
        controller.adapter.itemSwipes()
            .filter(listDeleteFilter)
            .mapNotNull { (listDeleteMapper )(it) }

    /**
     * Returns whatever the activity's sort dialog extension returns for the current sorting and
     * the available years.
     */
    override fun showSortingDialog(currentSorting: Expense.Sorting, years: List<Int>) =
        controller.activity!!.showExpenseSortDialog(currentSorting, years)

    // A year of -1 stands for the "all tax years" choice
    override fun showExportDialog(years: List<Int>): Observable<Int> =
        controller.activity!!.showChoiceDialog(
            years
                .associate { year ->
                    year to (if (year != -1) year.toString() else StringInfo(R.string.expenses_export_dialog_all_tax_years).toString())
                },
            StringInfo(R.string.expenses_export_dialog_title)
        )

    /**
     * Clicks that pass expenseClickFilter are turned into String values by expenseClickMapper.
     */
    override val expenseClicks: Observable<String> = controller.adapter.itemClicks()
        .filter(expenseClickFilter)
        .map(expenseClickMapper)

    /**
     * Filter text is emitted only after 500 ms without a change, timed on the main thread. For
     * example, typing four letters quickly gives one emission of the final text.
     */
    override val filter: Observable<Optional<String>> = controller.filterViewChanges().debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())

    override val fabClicks: Observable<Unit> = controller.fab.clicks()
    /**
     * Sort taps are not debounced, unlike order taps.
     */
    override val sort: Observable<Unit> = controller.dataBinding.sortContainer.sortTrigger.clicks()
    /**
     * Without an explicit scheduler, debounce times on RxJava's computation scheduler, so
     * emissions arrive off the main thread.
     */
    override val order: Observable<Unit> = controller.dataBinding.sortContainer.orderTrigger.clicks().debounce(200, TimeUnit.MILLISECONDS)
    /**
     * exportClickMapper turns each click on the menu_export item into a Unit event.
     */
    override val exportClicks: Observable<Unit> = controller.menuItemClicks(R.id.menu_export)
        .map(exportClickMapper)

    /**
     * renderLambda(this) is rebuilt for every state, and RxUi.ui wraps the resulting consumer.
     */
    override val render: Consumer<ExpensesList.ViewState> = RxUi.ui { state: ExpensesList.ViewState -> renderLambda(this)(state) }
    /**
     * Unlike render, this lambda is built once, at construction.
     */
    override val showExportConfirmationDialog: Consumer<String> = showExportConfirmationLambda(this)

}
