/*
 * Shows the refer-a-friend screen: the Presenter reads a cached referral response from
 * preferences, fetches a fresh one from the API, stores it back and pushes each non-empty result
 * to updateStrings. With no cached copy it shows loading and fetches, and after a failure it waits
 * for a share-button tap to try again; with a cached copy it shows that copy and refreshes it in
 * the background. Share taps pair the newest invite message with tag 420 and send it through the
 * messaging view model, and app choices carrying that tag are tracked. The Controller supplies a
 * data-binding view model whose error state turns the share button into the retry trigger.
 */
package com.evmemex.referafriend

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.app.databinding.PageReferafriendBinding
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.takeSingleResult
import com.evmemex.di.instance
import com.evmemex.fromHtml
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.network.response.ReferAFriendResponse
import com.evmemex.page.enableToolbarHamburger
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.onCompleteEmit
import com.evmemex.rx.onErrorComplete
import com.evmemex.rx.takeLatestFrom
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.Trackable
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.MessagingViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimpleMessagingViewModel
import com.evmemex.widget.rx.clicks
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

object ReferAFriend {
    interface ViewModel : ErrorViewModel, LoadingViewModel, com.evmemex.ViewModel, MessagingViewModel {
        val updateStrings: Consumer<ReferAFriendResponse>
        val referClicks: Observable<Unit>
    }

    class Presenter : com.evmemex.Presenter<ViewModel>, TrackingPresenter<Trackable> by SimpleTrackingPresenter({ ScreenName.REFER_A_FRIEND }) {

        private val apiManager by instance<ApiManager>()

        private val dao by instance<PreferenceDao>()

        // The cached Single means updateOnEmpty, updateOnExist and bindResults share one
        // preference read, and the filters below split on whether it equals
        // ReferAFriendResponse.EMPTY.
        val result: Single<ReferAFriendResponse> by lazy {
            dao[I2GPreference.REFER_FRIEND_CACHE].async().takeSingleResult().cache()
        }

        // Holds only the selectedAppReceiver subscription, cleared at each bind and on destroy
        // rather than with the per-bind subs.
        private val trackingSubs = CompositeDisposable()

        // Owns the updateOnExist connection, so the background refresh outlives a single bind and
        // ends only in onDestroy.
        internal val onDestroySubs = CompositeDisposable()

        // Refreshes an existing cached response in the background, ignoring failures
        private val updateOnExist: Observable<ReferAFriendResponse> by lazy {
            result
                    .filter { it != ReferAFriendResponse.EMPTY }
                    .flatMap {
                        // An API error becomes an empty Maybe here, so nothing is written and the
                        // cached copy stays on screen.
                        apiManager.referralLink.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .toMaybe()
                                .onErrorComplete()
                    }
                    .flatMapObservable {
                        // The fresh response is emitted only after the preference write completes,
                        // so the cache already holds it when the view updates.
                        dao.put(I2GPreference.REFER_FRIEND_CACHE, it).async()
                                .onCompleteEmit(it)
                    }
                    .onErrorComplete()
                    .replay(1).autoConnect(1) {
                        onDestroySubs += it
                    }
        }

        override fun onDestroy() {
            trackingSubs.clear()
            onDestroySubs.clear()
            super.onDestroy()
        }

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            with(viewModel) {
                // Published so the retry logic and the share subscription see the same taps; it is
                // connected only at the end of bind, after both have subscribed.
                val shareClicked = referClicks.publish()

                val updateOnEmpty = result
                        .filter { it == ReferAFriendResponse.EMPTY }
                        .doOnSuccess {
                            showLoading()
                        }
                        .flatMapObservable {
                            // Each attempt hides loading on success or error and reports errors
                            // through errorUi.
                            apiManager.referralLink.subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnEvent { _, _ ->
                                        hideLoading()
                                    }
                                    .doOnError(errorUi)
                                    // After a failure, retry on the next share button tap
                                    .retryWhen {
                                        // Each error switches the retry trigger to share taps, so
                                        // a new attempt starts on a tap instead of at once, and
                                        // showLoading marks it.
                                        it.switchMap {
                                            shareClicked.toFlowable(BackpressureStrategy.DROP)
                                        }.doOnNext {
                                            showLoading()
                                        }
                                    }
                                    .flatMapObservable {
                                        dao.put(I2GPreference.REFER_FRIEND_CACHE, it).async()
                                                .onCompleteEmit(it)
                                    }
                        }
                        .doOnNext {
                            hideLoading()
                        }

                // Only one of the two fetch paths can run, since they filter on opposite cases of
                // the cached value; dropping EMPTY keeps it from the view, and the replay lets the
                // later share subscription get the newest response.
                val bindResults = Observable.merge(
                        result.toObservable(),
                        updateOnEmpty,
                        updateOnExist
                )
                        .filter { it != ReferAFriendResponse.EMPTY }
                        .doOnNext {
                            provideTrackable(TrackingObject.ReferAFriend)
                        }
                        .replay()
                        .autoConnect(1) { subs += it }

                // This is the first subscriber, so it connects bindResults; loading shows until
                // the first displayable result arrives.
                subs += bindResults.doOnSubscribe { showLoading() }.doOnNext { hideLoading() }.bind(updateStrings)

                // 420 tags share messages sent from this screen, matched again in selectedAppReceiver
                subs += shareClicked.takeLatestFrom(bindResults)
                        .map { 420 to it.content.labels.inviteMessage.fromHtml().toString() }
                        .onNextTrack(
                                trackingAction = TrackingAction.ButtonTapped(InputIdentifier.Button.REFER_A_FRIEND),
                                extraDataMapping = { { this["type"] = "device_share" } }
                        )
                        .bind(sendMessage)

                // Clearing first keeps a repeated bind from stacking a second selectedAppReceiver
                // subscription.
                trackingSubs.clear()

                trackingSubs += selectedAppReceiver
                        .filter { it.first == 420 }
                        .subscribe { (_, app) ->
                            trackAction(
                                    trackingAction = TrackingAction.ButtonTapped(InputIdentifier.Button.MESSAGING_APP),
                                    extraDataMapping = {
                                        this[InputIdentifier.ExtraData.MESSAGING_APP_ID.trackingValue] =
                                                app.packageName

                                    }
                            )
                        }

                subs += shareClicked.connect()
            }
        }

    }

    /**
     * Creates one Presenter for each controller and shows the page with an empty toolbar title and
     * a hamburger button.
     */
    class Controller : BaseDataBindingController<ViewModel, PageReferafriendBinding>() {
        override val layoutId = R.layout.page_referafriend


        override val themeId = R.style.Theme_Rebar

        override val presenter = Presenter()

        override val toolbarTitle: String
            get() {
                return ""
            }

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            enableToolbarHamburger(toolbar)
        }

        /**
         * activity!! means this must run while an activity is attached; errorUi is overridden
         * below, replacing the delegated error handling for this screen.
         */
        override fun viewModel() = object : ViewModel,
                ErrorViewModel by SimpleErrorViewModel.INSTANCE,
                LoadingViewModel by SimpleLoadingViewModel(activity!!),
                MessagingViewModel by SimpleMessagingViewModel(this@Controller) {

            // Reveals the container on success, just as errorUi does on failure.
            override val updateStrings: Consumer<ReferAFriendResponse> = RxUi.ui(true) {
                dataBinding.apply {
                    response = it
                    container.visibility = View.VISIBLE
                }
            }

            // Relabels the share button as retry; a tap on it still reaches referClicks and so
            // triggers the retry in updateOnEmpty.
            override val errorUi: io.reactivex.functions.Consumer<Throwable> = io.reactivex.functions.Consumer<Throwable> {
                dataBinding.apply {
                    container.visibility = View.VISIBLE
                    buttonShare.setText(R.string.offline_message_retry_button)
                    overview.setText(com.evmemex.network.R.string.generic_error)
                }

            }

            override val referClicks: Observable<Unit> = dataBinding.buttonShare.clicks()

        }

    }

}
