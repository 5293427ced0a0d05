/*
 * Builds the client list screen. The Controller owns the view, the list adapter and the search
 * query, and the Presenter connects the view model's streams to navigation, deletion, refresh
 * jobs, filtering, pagination and an offline snackbar. The Controller's view model delegates to
 * the simple list and delete view models and overrides only the search filter, so each debounced
 * query is kept in lastSearchQuery. That query starts from the creation arguments or the saved
 * view state, is passed to presenter.restoreState and the toolbar search, and is written back when
 * the view state is saved.
 */
package com.evmemex.client

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.birbit.android.jobqueue.JobManager
import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemCustomerBinding
import com.evmemex.app.databinding.PageClientListBinding
import com.evmemex.bindRefreshes
import com.evmemex.bindString
import com.evmemex.bindViewHolders
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.PaginationInfo
import com.evmemex.di.LazyInjector
import com.evmemex.growth.BlockupPage
import com.evmemex.invoice2goplus.R
import com.evmemex.job.ListClientJob
import com.evmemex.job.addRxJobInBackground
import com.evmemex.network.RxNetwork
import com.evmemex.page.enableToolbarBack
import com.evmemex.page.enableToolbarHamburger
import com.evmemex.rx.Bus
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.onTerminateEmitUnit
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.DeleteViewModel
import com.evmemex.uipattern.ListDeletePresenter
import com.evmemex.uipattern.ListStateManager
import com.evmemex.uipattern.ListStateManagerDelegate
import com.evmemex.uipattern.SimpleDeleteViewModel
import com.evmemex.uipattern.SimpleListDeletePresenter
import com.evmemex.uipattern.bindAutoPaginationForEntity
import com.evmemex.widget.DeleteItemTouchHelperCallback
import com.evmemex.widget.DividerDecoration
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.daoGetItemId
import com.evmemex.widget.forEntityList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit

object ClientList {

    interface ViewModel : ClientListViewModel, DeleteViewModel

    /**
     * Screen tracking for CLIENT_LIST and list deletion come through delegation, so this class
     * passes itself wherever a tracking presenter is needed.
     */
    class Presenter : com.evmemex.Presenter<ViewModel>,
        ClientListPresenter(true),
        TrackingPresenter<TrackingObject.InputList> by SimpleTrackingPresenter(ScreenName.CLIENT_LIST),
        ListDeletePresenter by SimpleListDeletePresenter() {

        private val jobManager by LazyInjector.instance<JobManager>()
        private val rxNetwork by LazyInjector.instance<RxNetwork>()
        private val featureDao by LazyInjector.instance<FeatureDao>()
        private val canvasDao by LazyInjector.instance<CanvasDao>()

        /**
         * Every subscription made here is added to subs, or handed subs directly, so disposing
         * that container ends all of this screen's bindings at once.
         */
        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {

            // Opens the edit screen with a null argument and false, tagged with
            // REQUEST_EDIT_CLIENT so a returned result can be matched to this request.
            subs += viewModel.createClient.subscribe {
                Bus.Navigation.send(Bus.Navigation.Event.GoTo(EditClient.Controller.create(null, false),
                        Controller.REQUEST_EDIT_CLIENT))
            }

            subs += viewModel.selectClient.subscribe { clientId ->
                Bus.Navigation.send(Bus.Navigation.Event.GoTo(ClientProfile.Controller.create(clientId)))
            }

            // Deletion needs the feature and canvas DAOs, and it reports tracking events through
            // this presenter.
            subs += bindDeleteListEntities(
                items = viewModel.deleteTrigger,
                featureDao = featureDao,
                canvasDao = canvasDao,
                vm = viewModel,
                trackingPresenter = this)

            // Each refresh from the view model queues a new ListClientJob in the background. The
            // view model's errorUi is passed to onTerminateEmitUnit on the job's stream.
            subs += viewModel.bindRefreshes {
                jobManager.addRxJobInBackground(ListClientJob())
                    .onTerminateEmitUnit(viewModel.errorUi)
            }

            subs += bindRenderAndFilter(viewModel, trackingPresenter = this)

            viewModel.bindViewHolders(subs)

            subs += viewModel.bindAutoPaginationForEntity(PaginationInfo.EntityType.CLIENT)

            // filterNotTrue lets through only connectivity values that are not true, so each
            // change to offline shows one snackbar and reconnecting shows none.
            subs += rxNetwork.connectedChanges()
                    .filterNotTrue()
                    .subscribe {
                        Bus.Notification.send(Bus.Notification.Event.Snackbar(
                                message = StringInfo(R.string.offline_state_client_list)))
                    }
        }
    }

    class Controller(args: Bundle? = null) :
            BaseDataBindingController<ViewModel, PageClientListBinding>(args),
            BlockupPage, ListStateManager by ListStateManagerDelegate() {

        companion object {
            /**
             * This is the request code attached to navigation to the edit client screen.
             */
            val REQUEST_EDIT_CLIENT = 1

            private val ARGS_INITIAL_QUERY = "args_initial_query"
            private val ARGS_FOR_ROOT_CONTROLLER = "args_for_root_controller"

            private val STATE_SEARCH_QUERY = "state_search_query"

            /**
             * initialQuery may be null, which leaves the search empty. forRootController chooses
             * between the hamburger and the back arrow in setupToolbar.
             */
            fun create(initialQuery: String?, forRootController: Boolean) = Controller(Bundle().apply {
                putString(ARGS_INITIAL_QUERY, initialQuery)
                putBoolean(ARGS_FOR_ROOT_CONTROLLER, forRootController)
            })
        }

        override val layoutId = R.layout.page_client_list
        override val menuResId = R.menu.client_list

        override val toolbarTitle: String by bindString(R.string.toolbar_title_customers)

        override val presenter = Presenter()

        internal val adapter = RxDataAdapter<Client, ListItemCustomerBinding>(
                R.layout.list_item_customer,
                daoGetItemId)

        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> =
                mapOf(Feature.Name.CLIENT_LISTING to Feature.Toggle.READ)

        /**
         * This starts from the creation argument. Later it is replaced by each debounced filter
         * value and by a restored saved query, and it is written out in onSaveViewState.
         */
        internal var lastSearchQuery: String? = args?.getString(ARGS_INITIAL_QUERY)

        override fun viewModel(): ViewModel = object : ViewModel, ClientListViewModel by SimpleClientListViewModel(this, dataBinding, adapter, menuHelper),
                DeleteViewModel by SimpleDeleteViewModel(this, adapter = adapter) {

            // Filter changes are debounced for 500 ms on the main thread. For example, typing "a"
            // and then "ab" within 500 ms emits only "ab", and emits it only after 500 ms pass
            // with no further change. Each emitted value is stored as the last query before it
            // reaches the presenter.
            override val filterClient = filterViewChanges().debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).doOnNext {
                lastSearchQuery = it.toNullable()
            }
        }

        /**
         * Property initializers run before this block, so lastSearchQuery already holds the
         * argument value when it is pushed to the presenter and the search menu.
         */
        init {
            presenter.restoreState(lastSearchQuery)

            lastSearchQuery?.let { searchQuery ->
                menuHelper.setSearchQuery(searchQuery)
            }
        }

        /**
         * A saved query replaces the argument query. When no query was saved, the value taken from
         * the arguments stays.
         */
        override fun onRestoreViewState(view: View, savedViewState: Bundle) {
            super.onRestoreViewState(view, savedViewState)
            savedViewState.getString(STATE_SEARCH_QUERY)?.let {
                lastSearchQuery = it
                presenter.restoreState(it)
            }
            captureListState(savedViewState)
        }

        override fun onSaveViewState(view: View, outState: Bundle) {
            super.onSaveViewState(view, outState)
            outState.putString(STATE_SEARCH_QUERY, lastSearchQuery)
            // The cast requires the list to use a LinearLayoutManager; any other layout manager
            // throws a ClassCastException here.
            val layoutManager = dataBinding.list.layoutManager as LinearLayoutManager
            saveListState(layoutManager, outState)
        }

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            // The adapter is attached only after the view exists, because it needs
            // dataBinding.list. The touch helper enables swipe-to-delete and is scoped to the
            // CLIENT_LISTING feature.
            adapter.attach(
                    controller = this,
                    recyclerView = dataBinding.list,
                    touchHelperCallback = DeleteItemTouchHelperCallback(Feature.Name.CLIENT_LISTING),
                    itemDecorations = *arrayOf(DividerDecoration.forEntityList(activity!!, true))
            )
        }

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            // A missing flag counts as true, so the hamburger is shown unless create was called
            // with forRootController set to false.
            when (args.getBoolean(ARGS_FOR_ROOT_CONTROLLER, true)) {
                true -> enableToolbarHamburger(toolbar)
                else -> enableToolbarBack(toolbar)
            }
        }
    }
}
