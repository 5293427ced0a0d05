/*
 * Drives the refer-a-friend screen by turning commands into view-state changes and a share effect.
 * FetchData shows loading, then emits the referral response cached in preferences and refreshes it
 * from the network in the background; when nothing is cached it fetches remotely and stores any
 * non-empty result. Each response becomes FetchDataSuccess or Error, which the reducer folds into
 * screen text and the loading flag. A refer click reads the last value of the response stream that
 * fetchData builds, so fetchData must have run before any click is handled.
 */
package com.evmemex.referafriend

import com.evmemex.StringInfo
import com.evmemex.UiPresenter
import com.evmemex.datastore.takeSingleResult
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.di.LazyInjector
import com.evmemex.di.getDI
import com.evmemex.di.instance
import com.evmemex.fromHtml
import com.evmemex.network.ApiManager
import com.evmemex.network.response.ReferAFriendResponse
import com.evmemex.preference.I2GPreference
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
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.ofType
import io.reactivex.schedulers.Schedulers

/**
 * Starts from the EMPTY view state and lists FetchData as its initial command.
 */
class ReferAFriendPresenter(
    private val apiManager: ApiManager
) : UiPresenter<ReferAFriendContract.Command, ReferAFriendContract.ViewState, ReferAFriendContract.ViewEffect, ReferAFriendViewModel>(
    ReferAFriendContract.ViewState.EMPTY,
    initialCommands = listOf(ReferAFriendContract.Command.FetchData)
), TrackingPresenter<Trackable> by SimpleTrackingPresenter({ ScreenName.REFER_A_FRIEND }) {

    private val dao by LazyInjector.instance<PreferenceDao>()

    // Cached referral response read once from preferences
    private val result by lazy {
        // cache() lets the two filters in fetchData and the one in updateOnExist share a single
        // preference read instead of reading again for each subscriber.
        dao.getFirst(I2GPreference.REFER_FRIEND_CACHE)
            .async()
            .takeSingleResult()
            .cache()
    }

    // When a cached response exists, refresh it from the network and store the new one
    private val updateOnExist by lazy {
        // replay(1).autoConnect() starts the refresh on first subscription and keeps it for the
        // presenter's lifetime, so a later fetchData sees only the last refreshed value rather
        // than calling the network again.
        result
            .filter { it != ReferAFriendResponse.EMPTY }
            .flatMap {
                apiManager.getReferralLink()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .toMaybe()
                    .onErrorComplete()
            }.flatMapObservable {
                dao.put(I2GPreference.REFER_FRIEND_CACHE, it).async().onCompleteEmit(it)
            }
            .onErrorComplete()
            .replay(1).autoConnect()
    }
    // Assigned in fetchData and read in handleReferClick, so it must be set before a ReferClicked
    // command arrives.
    private lateinit var response: Observable<ReferAFriendResponse>

    override fun workflow(
        command: Observable<ReferAFriendContract.Command>,
        viewState: Observable<ReferAFriendContract.ViewState>
    ): Observable<Any> {
        // publish gives the three ofType branches one shared subscription to the commands.
        // switchMap drops an unfinished fetch when a new FetchData arrives.
        return command.publish { shared ->
            shared.run {
                Observable.mergeArray(
                    ofType<ReferAFriendContract.Command.FetchData>().switchMap {
                        fetchData()
                    },
                    ofType<ReferAFriendContract.Command.ReferClicked>()
                        .takeLatestFrom(viewState)
                        .switchMap {
                            handleReferClick(it)
                        },
                    ofType<ReferAFriendContract.Command.SelectedAppReceiverTrack>()
                        .switchMap {
                            handleSelectedAppReceiverTrack(it)
                        }
                )
            }
        }
    }

    private fun fetchData(): Observable<ReferAFriendContract.Command> {
        val fetchRemotely =
            apiManager
                .getReferralLink()
                .onErrorResumeNext { Single.just(ReferAFriendResponse.EMPTY) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // Nothing cached yet: load from the network and cache a non-empty response
        val first = result
            .filter { it == ReferAFriendResponse.EMPTY }
            .flatMapObservable {
                fetchRemotely.flatMapObservable {
                    if (it != ReferAFriendResponse.EMPTY) {
                        dao.put(I2GPreference.REFER_FRIEND_CACHE, it).async().onCompleteEmit(it)
                    } else Observable.just(it)
                }
            }

        // The first two sources filter on opposite conditions, so at most one emits. With a cache,
        // the screen gets the cached content and then the refreshed content. replay() keeps every
        // value so later subscribers see all of them.
        response = Observable.merge(
            result.filter { it != ReferAFriendResponse.EMPTY }.toObservable(),
            first,
            updateOnExist
        ).replay().autoConnect()

        return response.flatMap {
            // Each response maps to one command, and startWith shows loading before any arrives.
            Observable.just(displayScreen(it))
        }.startWith(ReferAFriendContract.Command.ToggleLoading(true))
    }

    private fun displayScreen(responseData: ReferAFriendResponse): ReferAFriendContract.Command {
        return when (responseData) {
            // EMPTY is what an empty cache or a failed fetch produces, and it is shown as an
            // error.
            ReferAFriendResponse.EMPTY -> ReferAFriendContract.Command.Error
            else -> {
                // The tracking object is provided only when content is shown.
                provideTrackable(TrackingObject.ReferAFriend)
                with(responseData.content.labels) {
                    ReferAFriendContract.Command.FetchDataSuccess(
                        title ?: "",
                        action ?: "",
                        overview ?: ""
                    )
                }
            }
        }
    }

    private fun handleReferClick(viewState: ReferAFriendContract.ViewState): Observable<out Any> {
        // In the error state the button is a retry, so a click reruns fetchData, which also
        // reassigns response.
        if (viewState.isError()) return fetchData()

        return response
            .lastElement().toObservable()
            .map { REQUEST_CODE to it.content.labels.inviteMessage.fromHtml().toString() }
            .onNextTrack(
                TrackingAction.ButtonTapped(InputIdentifier.Button.REFER_A_FRIEND),
                extraDataMapping = { { put("type", "device_share") } }
            )
            .map { ReferAFriendContract.ViewEffect.SendMessage(it.first, it.second) }
    }

    private fun handleSelectedAppReceiverTrack(selectedAppReceiverTrack: ReferAFriendContract.Command.SelectedAppReceiverTrack): Observable<Any> {
        // Only selections made from the share sheet that used REQUEST_CODE are tracked. The method
        // always returns empty, so nothing reaches the reducer.
        if (selectedAppReceiverTrack.reqCode == REQUEST_CODE) {

            trackAction(
                TrackingAction.ButtonTapped(InputIdentifier.Button.MESSAGING_APP),
                extraDataMapping = {
                    {
                        put(
                            InputIdentifier.ExtraData.MESSAGING_APP_ID.trackingValue,
                            selectedAppReceiverTrack.app.packageName
                        )
                    }
                }
            )
        }

        return Observable.empty()
    }

    override fun reducer(
        viewState: ReferAFriendContract.ViewState,
        command: ReferAFriendContract.Command
    ): ReferAFriendContract.ViewState {
        // Error replaces the button and overview text with retry and generic-error strings but
        // keeps the title. All other commands leave the state unchanged.
        return when (command) {
            is ReferAFriendContract.Command.FetchDataSuccess -> viewState.copy(
                titleText = command.titleText,
                buttonText = command.buttonText,
                overviewText = command.overviewText,
                isLoading = false
            )
            ReferAFriendContract.Command.Error -> viewState.copy(
                isLoading = false,
                buttonText = StringInfo(com.evmemex.invoice2goplus.R.string.offline_message_retry_button),
                overviewText = StringInfo(com.evmemex.datastore.R.string.generic_error)
            )
            is ReferAFriendContract.Command.ToggleLoading -> viewState.copy(
                isLoading = command.isLoading
            )
            else -> viewState
        }
    }

    companion object {
        /**
         * Links the SendMessage effect to the SelectedAppReceiverTrack command that comes back
         * from it.
         */
        private const val REQUEST_CODE = 420
        /**
         * Builds the presenter with an ApiManager taken from the DI container.
         */
        fun create(): ReferAFriendPresenter = ReferAFriendPresenter(getDI().instance())
    }
}
