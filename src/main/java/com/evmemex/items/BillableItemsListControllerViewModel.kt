/*
 * Connects the controller's widgets to the ViewModel contract of the items list. Most UI behaviour
 * is delegated to Simple* helpers built from the controller's adapter, data binding and activity.
 * Event streams come from the tabs, the filter view, adapter clicks and the time header
 * decoration. ViewState flows back through render, and updateTimeTab keeps the TIME tab and its
 * header decoration in step with that state. All delegates are built during construction, so the
 * controller's activity and data binding must already exist then.
 */
package com.evmemex.items

import androidx.databinding.ViewDataBinding
import com.evmemex.AdapterViewModel
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.RefreshViewModel
import com.evmemex.StringInfo
import com.evmemex.datastore.model.Billable
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Feature
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.invoice2goplus.R
import com.evmemex.items.BillableItemsList.Controller
import com.evmemex.items.BillableItemsList.Tabs
import com.evmemex.items.BillableItemsList.ViewModel
import com.evmemex.items.BillableItemsList.ViewState
import com.evmemex.rx.Optional
import com.evmemex.rx.RxUi
import com.evmemex.uipattern.AutoPaginationIndicatorViewModel
import com.evmemex.uipattern.InfiniteScrollViewModel
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.SimpleAutoPaginationIndicatorViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleInfiniteScrollViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimpleRefreshViewModel
import com.evmemex.widget.rx.selections
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Each delegate is created once, from the controller passed here, and lives as long as this view
 * model.
 */
class BillableItemsListControllerViewModel(
    internal val controller: Controller
) : AdapterViewModel<Billable, ViewDataBinding> by SimpleAdapterViewModel(
    controller.adapter,
    controller.renderViewHolderFunction
),
    ConfirmExitViewModel by controller.SimpleConfirmExitViewModel(),
    ErrorViewModel by SimpleErrorViewModel.Companion.INSTANCE,
    LoadingViewModel by SimpleLoadingViewModel(controller.activity!!),
    RefreshViewModel by SimpleRefreshViewModel(controller.dataBinding.swipeRefresh),
    ViewModel,
    AutoPaginationIndicatorViewModel by SimpleAutoPaginationIndicatorViewModel(
        controller.dataBinding.loadingPagination
    ),
    InfiniteScrollViewModel by SimpleInfiniteScrollViewModel(controller.adapter) {

    override val tabChanges: Observable<Tabs> =
        controller.tabs
            .selections()
            .map(tabChangesMapper())

    /**
     * The max value is the only format argument of the message string; the positive and negative
     * button strings take no arguments.
     */
    override fun showMaxAttachmentDialog(max: Int): Observable<Boolean> {
        return controller.activity!!.showConfirmationDialog(
            message = StringInfo(R.string.billable_max_attachments_dialog_message, *arrayOf(max)),
            positiveButton = StringInfo(R.string.billable_max_attachments_dialog_ok, *emptyArray()),
            negativeButton = StringInfo(
                R.string.billable_max_attachments_dialog_cancel, *emptyArray()
            )
        )
    }

    /**
     * Emits a keyword only after 500 ms pass with no newer change, on the main thread: typing
     * three characters within half a second yields just the last value.
     */
    override val filterKeywords: Observable<Optional<String>> =
        controller.filterViewChanges()
            .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())

    override val itemClicks: Observable<Billable> =
        controller.adapter.itemClicks()
            .filter(itemClicksFilter())

    override val bulkAddClicks: Observable<List<Billable>> =
        controller.adapter.bulkModeMenuItemClicks(R.id.add_billable)
            .map(bulkAddClicksMapper)

    override val addHeroesClicks: Observable<Int> =
        controller.timeHeaderDecoration.clicks(addHeroesClicksFilter)
            .map(addHeroesClicksMapper)

    /**
     * Each ViewState pushed to this consumer is handed to renderFunction through RxUi.ui.
     */
    override val render: Consumer<ViewState> =
        RxUi.ui(uiAction = renderFunction())

    /**
     * The TIME position comes from tabValues, so that list's order must match the tab layout's
     * order.
     */
    internal fun updateTimeTab(state: ViewState) {
        val timeTabIndex = controller.tabValues.indexOf(Tabs.TIME)
        val timeTab = controller.tabs.getTabAt(timeTabIndex)
        // Access needs both an INVOICE document and write access to either tracked time or
        // appointments; any other document type removes the tab even with access.
        val hasTimeAccess = state.documentType == DocumentType.INVOICE &&
            (state.timeEntryFeatureSet.hasWriteAccess(Feature.Name.TRACKED_TIME) ||
                state.timeEntryFeatureSet.hasWriteAccess(Feature.Name.APPOINTMENTS))

        // The tab is added only when absent and removed only when present, so repeated calls never
        // duplicate it.
        if (timeTab == null && hasTimeAccess) {
            with(controller.tabs) {
                addTab(newTab().setText(Tabs.TIME.stringRes))
            }
        } else if (timeTab != null && !hasTimeAccess) {
            controller.tabs.removeTab(timeTab)
        }

        // The client header decoration is shown only on the TIME tab, outside a valid search, and
        // only when a header map exists.
        if (state.tab == Tabs.TIME &&
            !state.searchState.isValidSearch &&
            state.clientHeroHeaderMap != null
        ) {
            controller.timeHeaderDecoration.headersInfo = state.clientHeroHeaderMap
            // Removing before adding keeps the decoration from being attached twice, since
            // addItemDecoration accepts duplicates.
            controller.dataBinding.list
                .removeItemDecoration(controller.timeHeaderDecoration)
            controller.dataBinding.list
                .addItemDecoration(controller.timeHeaderDecoration)
        } else {
            // Removal is issued whether or not the decoration is currently attached.
            controller.dataBinding.list
                .removeItemDecoration(controller.timeHeaderDecoration)
        }
    }
}
