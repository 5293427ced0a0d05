/*
 * Binds the product list screen's views to the ProductList.ViewModel contract. User inputs (create
 * clicks, item clicks, debounced filter text and tab selections) are exposed as Observables, and
 * render turns each ViewState into an empty-state choice, list data, tab visibility and a restored
 * scroll position. Error, infinite scroll, refresh, pagination indicator, delete and row-binding
 * behaviour are forwarded to Simple* helpers. Those helpers are built once at construction from
 * the controller's adapter and data binding, so both must already exist when this class is
 * created.
 */
package com.evmemex.page

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evmemex.AdapterViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.RefreshViewModel
import com.evmemex.app.databinding.ListItemProductBinding
import com.evmemex.datastore.model.DocumentPresetSettings
import com.evmemex.datastore.model.Product
import com.evmemex.datastore.model.UnitType
import com.evmemex.datastore.model.productTypeListForUi
import com.evmemex.rx.Optional
import com.evmemex.rx.RxUi
import com.evmemex.uipattern.AutoPaginationIndicatorViewModel
import com.evmemex.uipattern.DeleteViewModel
import com.evmemex.uipattern.EntitiesToBeDeleted
import com.evmemex.uipattern.InfiniteScrollViewModel
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.SimpleAutoPaginationIndicatorViewModel
import com.evmemex.uipattern.SimpleDeleteViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleInfiniteScrollViewModel
import com.evmemex.uipattern.SimpleRefreshViewModel
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.rx.selections
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ProductListControllerViewModel(
    private val controller: ProductList.Controller
) : ProductList.ViewModel, ErrorViewModel, InfiniteScrollViewModel, RefreshViewModel,
    AutoPaginationIndicatorViewModel, DeleteViewModel, AdapterViewModel<Product, ListItemProductBinding> {

    // region Delegates
    private val errorDelegate: ErrorViewModel =
        SimpleErrorViewModel.INSTANCE
    private val infiniteScrollDelegate: SimpleInfiniteScrollViewModel =
        controller.adapter.let { SimpleInfiniteScrollViewModel(it) }
    private val refreshDelegate: SimpleRefreshViewModel =
        controller.dataBinding.swipeRefresh.let { SimpleRefreshViewModel(it) }
    private val autoPaginationDelegate: SimpleAutoPaginationIndicatorViewModel =
        controller.dataBinding.loadingPagination.let { SimpleAutoPaginationIndicatorViewModel(it) }
    private val deleteDelegate: SimpleDeleteViewModel =
        SimpleDeleteViewModel(controller, adapter = controller.adapter)
    /**
     * Inside the block, it is the row item, not the adapter. Each row reads its flags from the
     * DocumentPresetSettings stored under ProductList.EXTRA_SETTINGS in the item's extras, and the
     * cast fails with an exception if that extra is absent or of another type. hidePartsLaborLabel
     * is always true for this list.
     */
    private val adapterDelegate: SimpleAdapterViewModel<Product, ListItemProductBinding> =
        controller.adapter.let {
            SimpleAdapterViewModel(it) {
                showProductCode = (it.extras[ProductList.EXTRA_SETTINGS] as DocumentPresetSettings).showProductCode
                separatePartsLabor = (it.extras[ProductList.EXTRA_SETTINGS] as DocumentPresetSettings).separatePartsAndLabor
                hidePartsLaborLabel = true
                product = it.item
            }
        }
    // endregion

    override val createProduct: Observable<Unit> = controller.dataBinding.create.clicks()

    /**
     * Emits the Product of whichever row the adapter reports as clicked.
     */
    override val editProduct: Observable<Product> = controller.adapter.itemClicks()

    /**
     * A filter value passes only after 500 ms with no newer change, timed on the main thread, so
     * typing three letters in quick succession yields one emission carrying the last value.
     */
    override val filterProduct: Observable<Optional<String>> = controller.filterViewChanges()
        .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())

    /**
     * The tab position indexes productTypeListForUi, so the tab order must match that list:
     * position 1 picks its second entry, and a position past its end throws.
     */
    override val tabs: Observable<UnitType> = controller.dataBinding.header.tabs.selections()
        .map { UnitType.productTypeListForUi()[it.position] }

    /**
     * The first matching case wins. If neverFetched is true, the updating view shows even while a
     * search loads. If neverFetched is null and no search applies, there is no empty view.
     * Otherwise originalEmpty picks the whole-list empty view, and anything else gets the per-tab
     * one. For example, neverFetched false, not loading, no valid search and originalEmpty false
     * selects emptyTabState.
     */
    override val render: Consumer<ProductList.ViewState> = RxUi.ui { viewState ->
        val emptyState = when {
            viewState.neverFetched == true -> controller.dataBinding.updatingDataState.root
            viewState.searchState.isLoading -> controller.dataBinding.loadingState
            viewState.searchState.isValidSearch -> controller.dataBinding.searchEmptyState.root
            viewState.neverFetched == null -> null
            viewState.originalEmpty -> controller.dataBinding.emptyState.root
            else -> controller.dataBinding.emptyTabState.root
        }

        controller.adapter.updateEmptyStateView(emptyState)
        controller.adapter.updateData(viewState.data)

        // Tabs show only when parts and labor are separated and originalEmpty is false. For
        // example, separatePartsAndLabor true with originalEmpty true hides them.
        val visibility = if (viewState.separatePartsAndLabor && !viewState.originalEmpty) View.VISIBLE else View.GONE

        controller.dataBinding.header.tabs.visibility = visibility

        (controller.dataBinding.list.layoutManager as LinearLayoutManager).let {
            // This assumes the list uses a LinearLayoutManager, and the cast throws otherwise.
            // Restoration runs on every render, after the new data has been given to the adapter.
            controller.restoreListStateOnRender(it)
        }
    }

    // region ErrorViewModel Delegate
    override val errorUi: io.reactivex.functions.Consumer<Throwable> get() = errorDelegate.errorUi

    /**
     * These consumers are read from the shared SimpleErrorViewModel.INSTANCE on every access
     * rather than held per screen.
     */
    override val offlineErrorUi: io.reactivex.functions.Consumer<Pair<CharSequence, CharSequence>>
        get() = errorDelegate.offlineErrorUi
    // endregion

    // region InfiniteScrollViewModel Delegate

    override val nextPageRequest: Observable<Unit> get() = infiniteScrollDelegate.nextPageRequest

    /**
     * The start and end callbacks forward to the helper built from the adapter, so any paging
     * state they change lives there, not in this class.
     */
    override val onNextPageRequestStart: Consumer<Unit>
        get() = infiniteScrollDelegate.onNextPageRequestStart

    override val onNextPageRequestEnd: Consumer<Unit>
        get() = infiniteScrollDelegate.onNextPageRequestEnd
    // endregion

    // region RefreshViewModel Delegate
    override val refresh: Observable<Unit>
        get() = refreshDelegate.refresh
    /**
     * Show and hide act on the swipeRefresh view that the refresh helper was built around.
     */
    override val showRefreshUi: Consumer<Unit>
        get() = refreshDelegate.showRefreshUi
    override val hideRefreshUi: Consumer<Unit>
        get() = refreshDelegate.hideRefreshUi
    // endregion

    // region AutoPaginationIndicatorViewModel Delegate
    override val toggleAutoPaginationLoading: Consumer<Boolean>
        get() = autoPaginationDelegate.toggleAutoPaginationLoading
    // endregion

    // region DeleteViewModel Delegate
    override val deleteTrigger: Observable<EntitiesToBeDeleted> get() = deleteDelegate.deleteTrigger
    override val onDeleteItemsCanceled: Consumer<EntitiesToBeDeleted>
        get() = deleteDelegate.onDeleteItemsCanceled
    /**
     * Receives the deleted entities paired with a function producing the Completable that restores
     * them.
     */
    override val itemsDeletedCanBeRestored: Consumer<Pair<EntitiesToBeDeleted, () -> Completable>>
        get() = deleteDelegate.itemsDeletedCanBeRestored

    /**
     * Both overloads forward their arguments unchanged to the delete helper built with the
     * controller and its adapter.
     */
    override fun deleteItemConfirmation(title: CharSequence, message: CharSequence) =
        deleteDelegate.deleteItemConfirmation(title, message)

    override fun deleteItemConfirmation(items: EntitiesToBeDeleted) =
        deleteDelegate.deleteItemConfirmation(items)

    // endregion

    // region AdapterViewModel Delegate
    override val viewHolders: Observable<AdapterItem<Product, ListItemProductBinding>>
        get() =  adapterDelegate.viewHolders

    /**
     * Forwards to adapterDelegate, whose block above sets each row's product and settings flags.
     */
    override val renderViewHolder: Consumer<AdapterItem<Product, ListItemProductBinding>>
        get() =  adapterDelegate.renderViewHolder

    // endregion
}
