/*
 * Runs a paywall screen. Commands from the view are split by type into tracking calls, view
 * effects and follow-up commands, and a reducer folds some of those commands into the view state.
 * A tapped purchase CTA is stored as the pending purchase. The workflow then reads the
 * MFA-for-subscribers feature and the current user to decide whether to ask for a mobile number or
 * launch the purchase deep link. A later PendingPurchaseCta command reads the latest view state to
 * launch the stored purchase.
 */
package com.evmemex.paywall.paymentwall

import android.net.Uri
import com.evmemex.UiPresenter
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureWithPayload
import com.evmemex.datastore.model.PurchaseCta
import com.evmemex.datastore.model.User
import com.evmemex.datastore.model.UserDao
import com.evmemex.datastore.model.feature.payload.MfaForSubscribersPayload
import com.evmemex.datastore.model.feature.payload.isFeatureEnabled
import com.evmemex.datastore.model.hasWriteAccessWithPayload
import com.evmemex.datastore.takeResults
import com.evmemex.di.providerDelegate
import com.evmemex.paywall.PurchaseDeepLinkHandler
import com.evmemex.rx.takeLatestFrom
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.Tracking
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingEvent
import com.evmemex.tracking.TrackingObject
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign

/**
 * The default tracker is tied to the MOBILE_PAYWALL screen name, and the base presenter starts
 * from an empty ViewState().
 */
class PaymentWallPresenter(
    private val tracker: SimpleTrackingPresenter<in TrackingObject.MobilePaywall> = SimpleTrackingPresenter(
        ScreenName.MOBILE_PAYWALL
    )
) : UiPresenter<
        PaymentWallContract.Command,
        PaymentWallContract.ViewState,
        PaymentWallContract.ViewEffect,
        PaymentWallContract.ViewModel>(
    PaymentWallContract.ViewState(),
    emptyList()
) {

    private val tracking: Tracking by providerDelegate()
    private val featureDao by providerDelegate<FeatureDao>()
    private val userDao by providerDelegate<UserDao>()

    /**
     * Adding the subscription to subs ties its lifetime to the other subscriptions made at bind
     * time.
     */
    override fun onPostBind(viewModel: PaymentWallContract.ViewModel, subs: CompositeDisposable) {
        subs += viewModel.connectResults()
    }

    override fun workflow(
        command: Observable<PaymentWallContract.Command>,
        viewState: Observable<PaymentWallContract.ViewState>
    ): Observable<Any> {
        // These calls run once each time the workflow is built, before any command arrives, so a
        // Presented action is recorded per workflow build.
        tracker.provideTrackable(TrackingObject.MobilePaywall(emptyMap()))
        tracker.trackAction(TrackingAction.Presented())
        // publish lets all five ofType branches share one subscription to the command stream
        // instead of subscribing to it once per branch.
        return command.publish { shared ->

            val trackScreen = shared.ofType<PaymentWallContract.Command.TrackScreen>().switchMap {
                tracker.trackScreen()
                // Only the tracking side effect matters here, so this branch emits nothing
                // downstream.
                Observable.empty<PaymentWallContract.Command>()
            }

            val dismiss = shared.ofType<PaymentWallContract.Command.DismissPaywallCard>().map {
                tracker.trackAction(TrackingAction.Dismissed())
            }

            val purchaseCtaName =
                shared.ofType<PaymentWallContract.Command.PurchaseCtaTapped>().switchMap { (purchaseCta, trackingData) ->
                    val (properties, links) = trackingData
                    // Track the tap only when one of the page's links points at this CTA
                    links?.firstOrNull { link ->
                        val url = link["url"]
                        // A missing or blank url counts as no match, so Uri.parse only ever sees
                        // non-blank strings.
                        if (url.isNullOrBlank()) {
                            false
                        } else {
                            val uri = Uri.parse(url)
                            // A link matches when the payload that PurchaseDeepLinkHandler
                            // extracts from its URI equals the tapped CTA's uri.
                            PurchaseDeepLinkHandler.getPayload(uri) == purchaseCta.uri
                        }
                    }?.let {
                        tracking.track(
                            TrackingEvent.eventFor(
                                TrackingObject.MobilePaywall(properties),
                                action = TrackingAction.ButtonTapped(purchaseCta.uri).apply {
                                    screenName = ScreenName.MOBILE_PAYWALL
                                }
                            )
                        )
                    }

                    // The purchase check runs whether or not a link matched. Because of switchMap,
                    // a newer tap cancels a check that is still running.
                    requestToAddNumberAndPurchase(purchaseCta)
                }

            val purchaseSucess = shared.ofType<PaymentWallContract.Command.BillingSuccess>().map {
                PaymentWallContract.ViewEffect.BillingEventSuccess
            }

            // This branch pairs the command with the latest view state, so it launches whatever
            // CTA the reducer last stored as pendingPurchase.
            val executePurchaseAndCloseWebView = shared
                .ofType<PaymentWallContract.Command.PendingPurchaseCta>()
                .takeLatestFrom(viewState)
                .map { vs ->
                    vs.pendingPurchase?.let {
                        PaymentWallContract.ViewEffect.ExecutePurchaseCtaDeepLinkAction(it)
                    }
                }

            Observable.mergeArray(
                trackScreen,
                dismiss,
                purchaseCtaName,
                purchaseSucess,
                executePurchaseAndCloseWebView
            )
        }
    }

    /**
     * The user stream is cut to one item, so zip emits at most one decision per call. That
     * decision pairs the first feature result with the current user.
     */
    internal fun requestToAddNumberAndPurchase(purchaseCta: PurchaseCta): Observable<Any> {
        val currentUser = userDao.getOrCreate()
            .async()
            .take(1L)
            .takeResults()
        return Observables.zip(
            featureDao.getFeatureWithPayload(Feature.Name.MfaForSubscribers)
                .async()
                .takeResults(),
            currentUser
        ).map { (payload: FeatureWithPayload<MfaForSubscribersPayload>, user: User) ->
            // A mobile number is required first when MFA for subscribers is on and the user has none
            val enabled = payload.hasWriteAccessWithPayload { featurePayload: MfaForSubscribersPayload ->
                featurePayload.isFeatureEnabled()
            }
            // For example, an enabled feature with a phone number of "" or null gives true, while
            // a stored number gives false whatever the feature says.
            enabled && user.phoneNumber.isNullOrBlank()
        }.switchMap {
            if (it) {
                // The ResetWebviewLoaded command is emitted together with the effect that asks for
                // a mobile number.
                Observable.just<Any>(
                    PaymentWallContract.ViewEffect.ShowAddMobileNumberEvent,
                    PaymentWallContract.Command.ResetWebviewLoaded
                )
            } else {
                Observable.just<Any>(
                    PaymentWallContract.ViewEffect.ExecutePurchaseCtaDeepLinkAction(purchaseCta)
                )
            }
        }
    }

    /**
     * DismissPaywallCard, WebViewLoaded, PurchaseCtaTapped and ResetWebviewLoaded change the
     * state, and every other command returns it unchanged. PurchaseCtaTapped stores the CTA so
     * that PendingPurchaseCta can read it later.
     */
    override fun reducer(
        viewState: PaymentWallContract.ViewState,
        command: PaymentWallContract.Command
    ) = when (command) {
        is PaymentWallContract.Command.DismissPaywallCard -> viewState.copy(
            displayPaywallCard = false
        )
        is PaymentWallContract.Command.WebViewLoaded -> viewState.copy(
            webViewLoaded = true
        )
        is PaymentWallContract.Command.PurchaseCtaTapped -> viewState.copy(
            pendingPurchase = command.purchaseCta
        )
        is PaymentWallContract.Command.ResetWebviewLoaded -> viewState.copy(
            webViewLoaded = false
        )
        else -> viewState
    }

    private companion object
}
