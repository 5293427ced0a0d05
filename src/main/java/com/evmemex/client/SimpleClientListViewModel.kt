/*
 * Connects the client list screen to its presenter. User actions come out as observables built
 * from view clicks, adapter item clicks and the controller's filter changes. The presenter's
 * ViewState comes back through render, which updates the RecyclerView, the empty-state view, the
 * banner, the sort bar and the menu. Error, loading, infinite scroll, refresh, pagination
 * indicator, row binding and banner behaviour are delegated to shared implementations built from
 * the same binding and adapter. The controller's type decides which extras appear: owed amounts,
 * hints and sorting for ClientList.Controller, and no row icon for RequestReviewList.Controller.
 */
package com.evmemex.client

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evmemex.AdapterViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.RefreshViewModel
import com.evmemex.app.databinding.ListItemCustomerBinding
import com.evmemex.app.databinding.PageClientListBinding
import com.evmemex.controller.BaseController
import com.evmemex.controller.menu.MenuHelper
import com.evmemex.datastore.DaoSort
import com.evmemex.datastore.model.Client
import com.evmemex.drawable.BulkCheckBgDrawable
import com.evmemex.firstCharacterUppercase
import com.evmemex.invoice2goplus.R
import com.evmemex.rebar.ui.components.ImageSource
import com.evmemex.rebar.ui.components.message.ActionAlertData
import com.evmemex.rx.Optional
import com.evmemex.rx.RxUi
import com.evmemex.settings.profile.RequestReviewList
import com.evmemex.uipattern.AutoBannerViewModel
import com.evmemex.uipattern.AutoPaginationIndicatorViewModel
import com.evmemex.uipattern.BannerViewModel
import com.evmemex.uipattern.InfiniteScrollViewModel
import com.evmemex.uipattern.ListStateManager
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.SimpleAutoPaginationIndicatorViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleInfiniteScrollViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimpleRefreshViewModel
import com.evmemex.uipattern.showClientSortDialog
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.SectionHeaderDecoration
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * controller.activity!! is read while this object is constructed, so it must be built while the
 * controller has an activity, or construction throws.
 */
class SimpleClientListViewModel(
        private val controller: BaseController<*>,
        dataBinding: PageClientListBinding,
        adapter: RxDataAdapter<Client, ListItemCustomerBinding>,
        menuHelper: MenuHelper
) : ClientListViewModel,
        ErrorViewModel by SimpleErrorViewModel.INSTANCE,
        LoadingViewModel by SimpleLoadingViewModel(controller.activity!!),
        InfiniteScrollViewModel by SimpleInfiniteScrollViewModel(adapter),
        RefreshViewModel by SimpleRefreshViewModel(dataBinding.swipeRefresh),
        AutoPaginationIndicatorViewModel by SimpleAutoPaginationIndicatorViewModel(dataBinding.loadingPagination),
        AdapterViewModel<Client, ListItemCustomerBinding> by SimpleAdapterViewModel(adapter, {
            /**
             * Runs for every bound row and sets all per-row flags again, so a recycled row keeps
             * no state from its last client.
             */
            customer = it.item
            amountOwedVisible = controller is ClientList.Controller
            hintVisible = controller is ClientList.Controller
            clientItem.iconContainer.visibility = if (controller is RequestReviewList.Controller) View.GONE else View.VISIBLE
            /**
             * A fresh BulkCheckBgDrawable is created on each bind, built from the row's own
             * context.
             */
            clientItem.itemCheckbox.buttonDrawable = BulkCheckBgDrawable(root.context)
        }),
        BannerViewModel by AutoBannerViewModel(dataBinding) {

    // Each header is the billing name's first character in upper case. It is empty when the client
    // or the name is null.
    private val sectionHeaderDecoration = SectionHeaderDecoration<Client>(
            simpleHeaderProvider = { it?.customerBillingName.firstCharacterUppercase.orEmpty() }
    )

    // Fixed at construction from the controller type. render also checks search and bulk mode
    // before showing the sort bar.
    private val sortingEnabled = controller is ClientList.Controller

    override val createClient: Observable<Unit> =
            dataBinding.create.clicks()

    override val selectClient: Observable<String> =
            adapter
                    .itemClicks()
                    .filter {
                        // toggleItemSelected runs on every click. The client id is emitted only
                        // when that call returns false.
                        !adapter.toggleItemSelected(it)
                    }
                    .map {
                        it._id
                    }

    // Rapid filter changes collapse into one emission 500 ms after the last change, delivered on
    // the main thread.
    override val filterClient: Observable<Optional<String>> =
            controller.filterViewChanges()
                    .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())

    override fun showSortingDialog(currentSorting: Client.Sorting): Observable<Client.Sorting> {
        return controller.activity!!.showClientSortDialog(currentSorting)
    }

    override val sortClient: Observable<Unit> =
            dataBinding.sortContainer.sortTrigger.clicks()

    // Two taps within 200 ms count as a single order toggle, because only the first tap passes.
    override val orderClient: Observable<Unit> =
            dataBinding.sortContainer.orderTrigger.clicks()
                    .throttleFirst(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())

    override val crmClicks: Observable<String> =
            dataBinding.bannerItem.cta1Clicks()

    override val selectAllClicks: Observable<Map<Int, Client>> = adapter.bulkModeMenuItemClicks(R.id.menu_select_all)

    override val render: Consumer<ClientListPresenter.ViewState> = RxUi.ui(true) {

        val (list, searchState, isUpdatingDataOrNotEmpty, isSearching, sorting, banner, selectedClients, shouldDeselectNotSelected) = it
        // The decoration is removed first so it is never added twice. It is added back only when
        // sorting by billing name.
        dataBinding.list.removeItemDecoration(sectionHeaderDecoration)
        if (sorting.type == Client.SortType.BILLING_NAME) {
            dataBinding.list.addItemDecoration(sectionHeaderDecoration)
        }

        // Branch order decides the result. When isUpdatingDataOrNotEmpty is true, it wins even
        // over a loading search. When it is null, no empty view is chosen. Otherwise, a state that
        // is not loading and not a valid search gets the general empty state.
        val emptyStateLayout = when {
            isUpdatingDataOrNotEmpty == true -> dataBinding.updatingDataState.root
            searchState.isLoading -> dataBinding.loadingState
            searchState.isValidSearch -> dataBinding.searchEmptyState.root
            isUpdatingDataOrNotEmpty == null -> null
            else -> dataBinding.clientsEmptyState.root
        }

        //Banners
        with(dataBinding.bannerItem) {
            visibility = if (banner != null) View.VISIBLE else View.GONE
            if (banner != null) {
                // The CTA is built from the banner's button title. Its clicks reach the presenter
                // through crmClicks.
                val cta = ActionAlertData.Cta(banner.buttonTitle, "")
                onData(ActionAlertData(message = banner.message, cta1 = cta, customPictogram = ImageSource.Resource(com.evmemex.jobs.R.drawable.ic_pictogram_crm), title = banner.title))
            }
        }
        //End of banners

        //Select clients
        if (adapter.isInBulkMode && shouldDeselectNotSelected) {
            // In bulk mode with shouldDeselectNotSelected, toggleItemSelected is called for each
            // listed client that is absent from selectedClients. notifyDataSetChanged then redraws
            // every row's checkbox.
            list.filter{ !selectedClients.contains(it) }.map { adapter.toggleItemSelected(it) }
            adapter.notifyDataSetChanged()
        }
        //End of select clients

        adapter.updateEmptyStateView(emptyStateLayout)
        adapter.updateData(list)

        // The sort bar shows only when sorting is enabled and no search is active.
        dataBinding.sortContainer.root.visibility =
                if (sortingEnabled && !isSearching)
                    View.VISIBLE
                else View.GONE

        // Bulk mode always hides the sort bar, overriding the result above.
        if (adapter.isInBulkMode) dataBinding.sortContainer.root.visibility = View.GONE

        // On each render the order arrow animates to 180 degrees for ascending order and to 0
        // degrees otherwise.
        dataBinding.sortContainer.orderTrigger.animate()
                .rotation(if (sorting.order == DaoSort.ASC) 180f else 0f)

        //Make sure to change the value for order menu as well
        dataBinding.sorting = sorting

        // The search menu item is hidden while a search is active.
        menuHelper.setVisible(com.evmemex.jobs.R.id.search, !isSearching)

        //Restore the scroll state
        (controller as? ListStateManager)?.restoreListStateOnRender(dataBinding.list.layoutManager as LinearLayoutManager)
    }
}
