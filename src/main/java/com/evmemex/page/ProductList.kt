/*
 * Builds the product list screen: a presenter that turns settings, the selected unit-type tab,
 * stored products, search state and connectivity into ViewState values pushed to the view model's
 * render consumer, and a controller that hosts the list, tabs, menu and toolbar. Settings, tab and
 * product streams merge into a base view state, SearchPresenter issues server searches from it,
 * and each state is then filled from the local store by returned ids when online or by the query
 * text when offline. Pagination info is merged last. The controller passes its initial query to
 * the presenter and wires the adapter and tabs once its view exists.
 */
package com.evmemex.page

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.birbit.android.jobqueue.JobManager
import com.evmemex.AdapterViewModel
import com.evmemex.rx.Bus
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.RefreshViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemProductBinding
import com.evmemex.app.databinding.PageProductListBinding
import com.evmemex.bindRefreshes
import com.evmemex.bindString
import com.evmemex.bindViewHolders
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.InputType
import com.evmemex.datastore.model.PaginationInfo
import com.evmemex.datastore.model.PaginationInfoDao
import com.evmemex.datastore.model.Product
import com.evmemex.datastore.model.ProductDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.UnitType
import com.evmemex.datastore.model.productTypeListForUi
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.growth.BlockupPage
import com.evmemex.invoice2goplus.R
import com.evmemex.job.ListProductJob
import com.evmemex.job.addRxJobInBackground
import com.evmemex.network.RxNetwork
import com.evmemex.network.services.NappyService
import com.evmemex.pagination.neverFetchedStreamForUI
import com.evmemex.rx.Optional
import com.evmemex.rx.bind
import com.evmemex.rx.onTerminateEmitUnit
import com.evmemex.rx.switchWhileWaitingFirst
import com.evmemex.rx.toOptional
import com.evmemex.rx.toTriple
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.AutoPaginationIndicatorViewModel
import com.evmemex.uipattern.DeleteViewModel
import com.evmemex.uipattern.InfiniteScrollViewModel
import com.evmemex.uipattern.ListDeletePresenter
import com.evmemex.uipattern.ListStateManager
import com.evmemex.uipattern.ListStateManagerDelegate
import com.evmemex.uipattern.SearchPresenter
import com.evmemex.uipattern.SearchState
import com.evmemex.uipattern.SimpleListDeletePresenter
import com.evmemex.uipattern.TabStateManager
import com.evmemex.uipattern.TabStateManagerDelegate
import com.evmemex.uipattern.bindAutoPaginationForEntity
import com.evmemex.uipattern.bindNextPageCalls
import com.evmemex.widget.DeleteItemTouchHelperCallback
import com.evmemex.widget.DividerDecoration
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.daoGetItemId
import com.evmemex.widget.forEntityList
import com.evmemex.widget.setupTabs
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

object ProductList {
  /**
   * Key under which the shared settings stream is handed to bindViewHolders.
   */
  internal var EXTRA_SETTINGS = "EXTRA_SETTINGS"

  /**
   * The search request lambda destructures this class by position, so the first five properties
   * must stay in this order: sorting, data, showProductCode, separatePartsAndLabor, type.
   */
  data class ViewState(
    val sorting: Product.Sorting,
    val data: List<Product> = emptyList(),
    val showProductCode: Boolean = true,
    val separatePartsAndLabor: Boolean = true,
    val type: UnitType = UnitType.PARTS,
    val originalEmpty: Boolean = true,
    val searchState: SearchState = SearchState(),
    val neverFetched: Boolean? = null
  )

  /**
   * Streams from the view model are user inputs the presenter reacts to, while render is the one
   * output that receives every combined ViewState.
   */
  interface ViewModel :
    InfiniteScrollViewModel,
    RefreshViewModel,
    ErrorViewModel,
    DeleteViewModel,
    AutoPaginationIndicatorViewModel,
    AdapterViewModel<Product, ListItemProductBinding> {
    val editProduct: Observable<Product>
    val render: Consumer<ViewState>

    val tabs: Observable<UnitType>
    val filterProduct: Observable<Optional<String>>
    val createProduct: Observable<Unit>
  }

  /**
   * The optional initial query is handed straight to SearchPresenter, so a controller opened with
   * a query starts already searching.
   */
  class Presenter(initialSearchQuery: String? = null) :
    com.evmemex.Presenter<ViewModel>,
    TrackingPresenter<TrackingObject.InputList> by SimpleTrackingPresenter(ScreenName.PRODUCT_LIST),
    ListDeletePresenter by SimpleListDeletePresenter() {

    private val jobManager: JobManager by LazyInjector.instance()
    private val settingsDao: SettingsDao by LazyInjector.instance()
    /**
     * searchPresenter reads this in its initializer, and property delegates are set up in
     * declaration order, so it must stay declared above searchPresenter.
     */
    private val dao: ProductDao by LazyInjector.instance()
    private val rxNetwork: RxNetwork by LazyInjector.instance()
    private val apiService: NappyService by LazyInjector.instance()
    private val paginationInfoDao: PaginationInfoDao by LazyInjector.instance()
    private val featureDao: FeatureDao by LazyInjector.instance()
    private val canvasDao: CanvasDao by LazyInjector.instance()

    /**
     * The lambda builds the network request for one search step from the current view state and
     * search state.
     */
    private val searchPresenter = SearchPresenter<Product, ViewState>(
      dao,
      initialSearchQuery,
      { viewState, searchState ->
        val (sorting, _, _, separatePartsAndLabor, type) = viewState
        val (searchQuery, _, nextPageUrl) = searchState
        // A null or empty next-page URL starts a fresh search; any other value is followed as the
        // next page of the current one.
        val newQuery = ( nextPageUrl == null || nextPageUrl.isNullOrEmpty() )

        when (newQuery) {
          true -> {
            // With separation on, a PARTS tab sends "parts" and any other type sends "labor"; with
            // separation off, null is sent and no type filter applies.
            val partsOrLabor = when (separatePartsAndLabor) {
              true -> {
                when (type.isParts) {
                  true -> "parts"
                  else -> "labor"
                }
              }
              else -> null
            }
            apiService.searchProducts(sorting.type.sortKey, sorting.order.key, partsOrLabor, searchQuery)
          }
          else -> apiService.searchProductsNextPage(nextPageUrl!!)
        }.toObservable()
      }
    )

    /**
     * The order matters: searchStateStream is only connected at the end, after every subscriber
     * that depends on it has been attached.
     */
    override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
      provideTrackable(TrackingObject.InputList(InputType.ITEM))

      // Editing and creating share one editor opener; each trigger is mapped to the same Pair
      // shape first.
      subs += Observable.merge<Pair<String?, Boolean>>(
          viewModel.editProduct.map(ProductListPresenterBindEditProduct),
          viewModel.createProduct.map(ProductListPresenterBindCreateProduct))
          .subscribe(ProductListPresenterBindOpenProductEditor)

      subs += bindDeleteListEntities(
        viewModel.deleteTrigger,
        featureDao,
        canvasDao,
        viewModel,
        this)

      // Each refresh enqueues a ListProductJob in the background, and its termination is routed
      // through onTerminateEmitUnit with the view model's errorUi.
      subs += viewModel.bindRefreshes {
        jobManager.addRxJobInBackground(ListProductJob()).onTerminateEmitUnit(viewModel.errorUi)
      }

      // Shared so the view-state stream and bindViewHolders reuse a single settings query.
      val settings = settingsDao.getSettings()
        .async()
        .takeResults()
        .map(ProductListPresenterBindDocumentPresetSettings)
        .share()

      // distinctUntilChanged lets product changes through only when the mapped value differs, so
      // unrelated edits do not rebuild the view state.
      val allProducts = dao.all()
        .async()
        .takeResults()
        .map(ProductListPresenterBindProductsEmpty)
        .distinctUntilChanged()

      // combineLatest emits only after each source has emitted, so the tab stream is seeded with
      // the first UI unit type to produce a state before any tab is tapped.
      val viewStateStream = Observable.combineLatest(
        settings,
        viewModel.tabs.startWith(UnitType.productTypeListForUi()[0]),
        allProducts,
        toTriple())
        .map(ProductListPresenterBindInitialViewState)
        .share()

      subs += searchPresenter.bindNewSearch(
        viewModel.filterProduct,
        viewStateStream,
        viewModel,
        ProductListPresenterBindSameType
      )

      // publish makes this connectable; no search state flows until connect is called below.
      val searchStateStream = searchPresenter.latestSearchState().publish()

      // switchMap drops the previous local query whenever the view state, search state or
      // connectivity changes.
      val searchResultsStream = Observable.combineLatest(
          viewStateStream,
          searchStateStream,
          rxNetwork.connectedChanges(),
          toTriple()
        )
        .switchMap { (viewState, searchState, isOnline) ->
          val newViewState = viewState.copy(searchState = searchState)
          // Online the products come from the server search ids, offline from a local query
          val results = if (isOnline) {
            // While an online search is still loading, the state is emitted without a database
            // read.
            if (searchState.isValidSearch && searchState.isLoading) {
              Observable.just(newViewState)
            } else {
              // The ids returned by the server search limit the local query; the type filter is
              // null when parts and labor are not separated.
              dao.all(
                searchState.ids,
                viewState.showProductCode,
                if (viewState.separatePartsAndLabor) viewState.type else null)
                .async()
                .takeResults()
                .map(ProductListPresenterBindOnlineSearchResults(newViewState))
            }
          } else {
            // Offline, the query text filters locally stored products directly.
            dao.all(
              byProductCode = viewState.showProductCode,
              withType = if (viewState.separatePartsAndLabor) viewState.type else null,
              filter = searchState.searchQuery)
              .async()
              .takeResults()
              .map(ProductListPresenterBindOfflineSearchResults(newViewState))
          }
          // Until the query's first result arrives, a copy of the state marked as loading stands
          // in.
          results.switchWhileWaitingFirst(
            Observable.just(newViewState.copy(searchState = newViewState.searchState.copy(isLoading = true))))
        }
        .share()

      // Adds the pagination info for products, passed through neverFetchedStreamForUI, to each
      // search result state.
      val stateStream = Observable.combineLatest(
        searchResultsStream,
        paginationInfoDao.getFor(PaginationInfo.EntityType.PRODUCT)
          .async()
          .map(ProductListPresenterBindPaginationInfoOptional)
          .neverFetchedStreamForUI(),
        ProductListPresenterBindCombineNeverFetched<ViewState, Optional<Boolean>, ViewState>()
      )

      subs += stateStream.bind(viewModel.render)

      // Next-page requests use the latest search-result state, so they carry the current next-page
      // URL.
      subs += viewModel.bindNextPageCalls(searchResultsStream) { viewState: ViewState ->
        searchPresenter.processNextPageSearch(viewState, viewModel)
      }

      // Connecting last ensures the render and next-page chains are already subscribed; the
      // returned disposable ends the shared stream with subs.
      subs += searchStateStream.connect()

      viewModel.bindViewHolders(subs, settings to EXTRA_SETTINGS)
      // Automatic pagination is tied to the product entity type, matching the pagination info read
      // above.
      subs += viewModel.bindAutoPaginationForEntity(PaginationInfo.EntityType.PRODUCT)
    }
  }

  /**
   * Hosts the presenter, adapter and tab strip, and saves and restores tab and list scroll state
   * through the two delegates.
   */
  class Controller(args: Bundle? = null) :
    BaseDataBindingController<ViewModel, PageProductListBinding>(args),
    BlockupPage,
    ListStateManager by ListStateManagerDelegate(),
    TabStateManager by TabStateManagerDelegate() {

    companion object {
      private var ARGS_INITIAL_QUERY = "args_initial_query"
      private var ARGS_FOR_ROOT_CONTROLLER = "args_for_root_controller"

      /**
       * Controllers made here always carry both argument keys; forRootController defaults to false
       * in this factory.
       */
      fun create(initialQuery: String? = null, forRootController: Boolean = false): Controller {
        val bundle = Bundle().apply {
          putString(ARGS_INITIAL_QUERY, initialQuery)
          putBoolean(ARGS_FOR_ROOT_CONTROLLER, forRootController)
        }
        return Controller(bundle)
      }
    }

    /**
     * Null when no arguments were given or no query was stored.
     */
    private val initialSearchQuery: String? = args?.getString(ARGS_INITIAL_QUERY)

    override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> =
      mapOf(Feature.Name.ITEM_LISTING to Feature.Toggle.READ)

    override val layoutId = R.layout.page_product_list

    override val toolbarTitle: String by bindString(R.string.toolbar_title_products)

    override val menuResId = R.menu.product_list
    /**
     * Property initializers run in declaration order, so initialSearchQuery is already read when
     * the presenter is built.
     */
    override val presenter = ProductList.Presenter(initialSearchQuery)
    override fun viewModel(): ProductList.ViewModel = ProductListControllerViewModel(this)
    val adapter = RxDataAdapter<Product, ListItemProductBinding>(
      R.layout.list_item_product,
      daoGetItemId
    )

    /**
     * Puts the initial query into the menu search field so it shows the same text the presenter
     * searches with.
     */
    init {
      if (initialSearchQuery != null) {
        menuHelper.setSearchQuery(initialSearchQuery)
      }
    }

    override fun onPostCreateView(view: View) {
      super.onPostCreateView(view)

      // Assigning tabs gives the tab state delegate the view it saves and restores.
      tabs = dataBinding.header.tabs
      adapter.attach(
        controller = this,
        recyclerView = dataBinding.list,
        touchHelperCallback = DeleteItemTouchHelperCallback(Feature.Name.ITEM_LISTING),
        itemDecorations = *arrayOf(DividerDecoration.forEntityList(activity!!))
      )
      // The tab strip is hidden, yet it is still filled below with one label per UI unit type.
      dataBinding.header.tabs.setVisibility(View.GONE)

      // Labels follow productTypeListForUi order, so the first tab matches the type the presenter
      // seeds its tab stream with.
      dataBinding.header.tabs.setupTabs(UnitType.productTypeListForUi()
        .map { unitType ->
          when {
            // Only parts types get the parts label; every other type is shown as labor.
            unitType.isParts -> StringInfo(com.evmemex.network.R.string.product_unit_type_parts).toString()
            else -> StringInfo(com.evmemex.network.R.string.product_unit_type_labor).toString()
          }
        })
    }

    override fun onRestoreViewState(view: View, savedViewState: Bundle) {
      super.onRestoreViewState(view, savedViewState)

      restoreTabViewState(view, savedViewState)
      // Keeps the saved list state so the scroll position can be applied to the list again.
      captureListState(savedViewState)
    }

    override fun onSaveViewState(view: View, outState: Bundle) {
      super.onSaveViewState(view, outState)

      saveTabViewState(view, outState)
      // The cast requires the list to use a LinearLayoutManager; any other layout manager throws
      // here.
      saveListState(dataBinding.list.layoutManager as LinearLayoutManager, outState)
    }

    /**
     * A Bundle without the root flag falls back to true here, so such a controller gets the
     * hamburger.
     */
    override fun setupToolbar(toolbar: Toolbar?) {
      super.setupToolbar(toolbar)

      // Root pages get the hamburger, all others a back button
      when (args.getBoolean(ARGS_FOR_ROOT_CONTROLLER, true)) {
        true -> enableToolbarHamburger(toolbar)
        else -> enableToolbarBack(toolbar)
      }
    }
  }
}
