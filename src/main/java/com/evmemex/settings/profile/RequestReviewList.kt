/*
 * Shows the clients that can be asked for a review and, when one is tapped, requests a review for
 * that client and opens an email built from the response and the user's settings. The Controller
 * builds the view model from a list adapter, swipe refresh and loading helpers, and the Presenter
 * wires its streams in bind. The client list is fetched once, cached, and fetched again on each
 * refresh. Settings are shared through a replayed stream that stays connected until onDestroy,
 * while per-screen subscriptions live in the subs passed to bind.
 */
package com.evmemex.settings.profile

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.evmemex.app.databinding.PageRequestReviewClientBinding
import com.evmemex.bindString
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.page.enableToolbarBack
import com.evmemex.renderable.SimpleEmailViewModel
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimpleRefreshViewModel
import com.evmemex.widget.RxDataAdapter
import com.evmemex.AdapterViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.RefreshViewModel
import com.evmemex.StringInfo
import com.evmemex.bindViewHolders
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.takeResults
import com.evmemex.di.getDI
import com.evmemex.invoice2goplus.R
import com.evmemex.network.RxNetwork
import com.evmemex.network.response.RequestReviewsRequest
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.services.NappyService
import com.evmemex.rebar.ui.databinding.ComponentPrimarySecondaryTextListItemBinding
import com.evmemex.renderable.EmailViewModel
import com.evmemex.rx.Bus
import com.evmemex.rx.addTo
import com.evmemex.rx.bind
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.onErrorComplete
import com.evmemex.rx.toPair
import com.evmemex.rx.withLatestFromWaitingFirst
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import java.util.Locale

internal class RequestReviewList {
    /**
     * The view supplies the tap stream in selectClient and takes the sorted client list in render;
     * the rest comes from the inherited loading, refresh, error, email and adapter contracts.
     */
    interface ViewModel : EmailViewModel, LoadingViewModel, RefreshViewModel, ErrorViewModel, AdapterViewModel<EligibleClient, ComponentPrimarySecondaryTextListItemBinding> {
        val render: Consumer<List<EligibleClient>>
        val selectClient: Observable<EligibleClient>
    }

    class Presenter : com.evmemex.Presenter<ViewModel>, TrackingPresenter<TrackingObject.ProfileRequestReview> by SimpleTrackingPresenter(ScreenName.PROFILE_REQUEST_REVIEWS) {
        private val lifetimeSubs: CompositeDisposable = CompositeDisposable()
        private val rxNetwork: RxNetwork = getDI().instanceFromType(RxNetwork::class, null) as RxNetwork

        override fun onDestroy() {
            super.onDestroy()
            lifetimeSubs.clear()
        }

        internal val api: NappyService = getDI().instanceFromType(NappyService::class, null) as NappyService
        private val settingsDao: SettingsDao = getDI().instanceFromType(SettingsDao::class, null) as SettingsDao
        private val nappyService: NappyService = getDI().instanceFromType(NappyService::class, null) as NappyService

        /**
         * Connects on the first subscriber and replays the latest Settings to later ones; the
         * connection is held in lifetimeSubs, so it survives rebinds and ends only in onDestroy.
         */
        private val settings: Observable<Settings> = settingsDao.getSettings(true)
                .async()
                .takeResults()
                .replay(1).autoConnect(1, addTo(lifetimeSubs))
        private val refresh: PublishRelay<Any> = PublishRelay.create<Any>()
        /**
         * Shared by cache() across binds, so rebinding renders the last list without a new
         * request.
         */
        private val eligibleClients: Observable<List<EligibleClient>> = nappyService
                .reviewsEligibleClients()
                .toObservable()
                // Convert from response to useful data
                .map {
                    // Sorted by the upper-cased name, so "bob" and "Alice" compare as "BOB" and
                    // "ALICE" and Alice comes first. A failed request becomes an empty list, so
                    // the stream completes normally and repeatWhen can still reload it.
                    it.bodyOrThrow().clients.map {
                        EligibleClient(it.id, it.name, it.email)
                    }.sortedBy { it.name.uppercase(Locale.getDefault()) }
                }.onErrorReturnItem(emptyList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // Reload the list each time a refresh is requested
                .repeatWhen { it.switchMap { refresh } }
                .cache()

        /**
         * The subscriptions added here go into subs, which the caller owns, while the settings
         * connection stays in lifetimeSubs.
         */
        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            provideTrackable(TrackingObject.ProfileRequestReview())
            viewModel.run {
                // Each tap is paired with the latest Settings. switchMap drops any request still
                // running when a newer tap arrives.
                subs += selectClient
                        .withLatestFromWaitingFirst(settings, toPair())
                        .switchMap { (client, settings) ->
                            showLoading()
                            // onErrorComplete turns a failed request into completion, so
                            // hideLoading runs on failure as well as success and the tap stream is
                            // not ended by the error.
                            api
                                    .requestReviews(RequestReviewsRequest(client.id))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .toObservable()
                                    .map(ClientSettingsMapper(settings, client))
                                    .onNextTrack(
                                            TrackingAction.ButtonTapped(InputIdentifier.Button.REQUEST_REVIEW_CLIENT),
                                            extraDataMapping = { { put("client_ids", client.id) } }
                                    )
                                    .onErrorComplete()
                                    .doOnComplete {
                                        hideLoading()
                                    }

                        }
                        .bind(emailFromIntent)
                subs += eligibleClients.bind(render)
                // Inside run, the bare refresh is the view model's refresh stream, which is
                // forwarded into the presenter's relay that drives the reload in eligibleClients.
                subs += refresh.subscribe(this@Presenter.refresh::accept)
                bindViewHolders(subs)
                // Posts an offline snackbar for every connectivity change whose value is not true.
                subs += rxNetwork.connectedChanges()
                        .filterNotTrue()
                        .subscribe {
                            val snackbar = Bus.Notification.Event.Snackbar(
                                    message = StringInfo(R.string.offline_state_client_list)
                            )
                            Bus.Notification.send(snackbar)
                        }
            }
        }
    }

    /**
     * The clients that can be asked for a review; tapping one opens an email to them.
     */
    class Controller : BaseDataBindingController<ViewModel, PageRequestReviewClientBinding>() {
        override val layoutId = R.layout.page_request_review_client
        override val presenter = Presenter()
        override val toolbarTitle by bindString(R.string.request_review_toolbar_title)

        private val adapter = RxDataAdapter<EligibleClient, ComponentPrimarySecondaryTextListItemBinding>(
            com.evmemex.rebar.ui.R.layout.component_primary_secondary_text_list_item
        )

        /**
         * The empty-state header and description are set before the adapter is attached, so the
         * empty view already has its text when the list is empty.
         */
        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            dataBinding.clientsEmptyState.setHeader(StringInfo(R.string.request_review_no_client_title))
            dataBinding.clientsEmptyState.setDescription(StringInfo(R.string.request_review_no_client_description))
            adapter.attach(this, dataBinding.list, emptyStateView = dataBinding.clientsEmptyState.root)
        }

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        /**
         * Built from the inflated views, so dataBinding must exist when this runs, and activity
         * must be non-null or the !! throws.
         */
        override fun viewModel(): ViewModel = object : ViewModel,
            EmailViewModel by SimpleEmailViewModel(this@Controller),
            LoadingViewModel by SimpleLoadingViewModel(activity!!),
            RefreshViewModel by SimpleRefreshViewModel(dataBinding.swipeRefresh),
            ErrorViewModel by SimpleErrorViewModel.INSTANCE,
            AdapterViewModel<EligibleClient, ComponentPrimarySecondaryTextListItemBinding> by SimpleAdapterViewModel(adapter, {
                // The row layout is an empty vertical container: the name and email lines are
                // added on first bind and reused afterwards.
                val row = root as LinearLayout
                while (row.childCount < 2) row.addView(TextView(row.context))
                (row.getChildAt(0) as TextView).text = it.item.name
                (row.getChildAt(1) as TextView).text = it.item.email
            }) {

            // Replaces the adapter's whole data set with each emitted list.
            override val render: Consumer<List<EligibleClient>> = Consumer { adapter.updateData(it) }

            // Adapter row clicks are the source of selectClient, which the Presenter turns into
            // review requests.
            override val selectClient: Observable<EligibleClient> = adapter.itemClicks()
        }

        companion object {
            fun create(): Controller = Controller()
        }
    }
}
