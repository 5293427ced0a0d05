/*
 * Runs a native opt-out trial paywall screen: it loads a canvas by name, turns its config into
 * view state, and handles purchase taps and page CTA commands. The initial command list holds
 * GetCanvasData, which feeds fetchData into UpdateViewState, and the reducer copies that into the
 * state. A PurchaseCtaTapped command reads primaryButtonAction from the latest state and becomes
 * ExecutePurchase, which tracks the tap and emits a purchase deep link effect. ObservePageCta
 * tracks the screen and chooses between onboarding and main screen navigation.
 */
package com.evmemex.onboarding.optouttrialnative

import android.net.Uri
import com.evmemex.UiPresenter
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.processTracking
import com.evmemex.datastore.takeSingleResult
import com.evmemex.di.getDI
import com.evmemex.di.providerDelegate
import com.evmemex.ftu.FtuOnboardingEntry
import com.evmemex.onboarding.PageCtaPresenter
import com.evmemex.paywall.PurchaseDeepLinkHandler
import com.evmemex.rx.filterAbsent
import com.evmemex.rx.mapNotNull
import com.evmemex.rx.takeLatestFrom
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.ofType

/**
 * The initial state has every field null, so PurchaseCtaTapped emits nothing until canvas data has
 * set primaryButtonAction.
 */
class OptOutTrialNativePresenter(
    private val canvasName: String,
    private val tracker: SimpleTrackingPresenter<in TrackingObject.OptOutTrialPaywallNative> = SimpleTrackingPresenter(ScreenName.OPT_OUT_TRIAL_PAYWALL_NATIVE),
) :
    UiPresenter<OptOutTrialNativeContract.Command, OptOutTrialNativeContract.ViewState, OptOutTrialNativeContract.ViewEffect, OptOutTrialNativeViewModel>(
        OptOutTrialNativeContract.ViewState(null, null, null, null, null),
        listOf(
            OptOutTrialNativeContract.Command.GetCanvasData
        )
    ) {

    private val ftuOnboardingEntry = FtuOnboardingEntry()

    /**
     * Obtained through the DI provider delegate rather than passed in, so the constructor takes
     * only the canvas name and tracker.
     */
    private val canvasDao: CanvasDao by getDI().providerDelegate()

    private val pageCtaPresenter = PageCtaPresenter()

    override fun workflow(command: Observable<OptOutTrialNativeContract.Command>, viewState: Observable<OptOutTrialNativeContract.ViewState>): Observable<Any> {
        // publish shares one subscription to the command stream across the four branches, so each
        // command reaches every ofType filter.
        return command.publish { shared ->
            Observable.mergeArray(
                shared
                    .ofType<OptOutTrialNativeContract.Command.GetCanvasData>()
                    .switchMap {
                        // switchMap drops an earlier fetch that is still running if GetCanvasData
                        // arrives again.
                        fetchData()
                    }
                    .map {
                        OptOutTrialNativeContract.Command.UpdateViewState(
                            title = it.title,
                            subtitle = it.subtitle,
                            primaryButtonText = it.primaryButtonText,
                            primaryButtonAction = it.primaryButtonAction,
                            ctaInfo = it.ctaInfo
                        )
                    },
                shared
                    .ofType<OptOutTrialNativeContract.Command.ObservePageCta>()
                    .switchMap { cmd ->
                        tracker.trackScreen()
                        // filterAbsent holds back navigation until CTA info is present; switchMap
                        // ends the previous observation when a new ObservePageCta arrives.
                        pageCtaPresenter.getInfoForPage(cmd.isOnboarding)
                            .filterAbsent()
                            .switchMapSingle {
                                // Outside onboarding, this short-circuits to false, so
                                // GoToMainScreen is always chosen; during onboarding, the payload
                                // flag decides.
                                if (cmd.isOnboarding) ftuOnboardingEntry.onboardingPayloadEnabled() else Single.just(false)
                            }.map {
                                if (it) {
                                    OptOutTrialNativeContract.ViewEffect.GoToOnboarding
                                } else {
                                    OptOutTrialNativeContract.ViewEffect.GoToMainScreen
                                }
                            }

                    },
                shared
                    .ofType<OptOutTrialNativeContract.Command.PurchaseCtaTapped>()
                    .takeLatestFrom(viewState)
                    .mapNotNull { it.primaryButtonAction }
                    .map { OptOutTrialNativeContract.Command.ExecutePurchase(it) },
                shared
                    .ofType<OptOutTrialNativeContract.Command.ExecutePurchase>()
                    .map {
                        // The deep link payload comes from the action string stored in state,
                        // which is the canvas config's primaryButtonAction.
                        val uri = Uri.parse(it.primaryButtonAction)
                        val payload = PurchaseDeepLinkHandler.getPayload(uri)
                        // The tap is recorded with the raw action string as TARGET before the
                        // payload is checked.
                        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CANVAS_CTA_1)) { put(InputIdentifier.ExtraData.TARGET.trackingValue, it.primaryButtonAction) }
                        payload?.let {
                            OptOutTrialNativeContract.ViewEffect.ExecutePurchaseCtaDeepLinkAction(purchaseIntentDeepLink = it)
                        }
                    }
            )
        }
    }

    /**
     * Only UpdateViewState changes state; all other commands return it unchanged, so navigation
     * and purchase are handled only in workflow.
     */
    override fun reducer(
        viewState: OptOutTrialNativeContract.ViewState,
        command: OptOutTrialNativeContract.Command
    ): OptOutTrialNativeContract.ViewState {
        return when (command) {
            is OptOutTrialNativeContract.Command.UpdateViewState -> viewState.copy(
                title = command.title,
                subtitle = command.subtitle,
                primaryButtonText = command.primaryButtonText,
                primaryButtonAction = command.primaryButtonAction,
                ctaInfo = command.ctaInfo,
            )

            else -> viewState
        }
    }

    /**
     * Each call reads the canvas named canvasName again, takes a single result, and maps its
     * config fields one to one onto UpdateViewState.
     */
    internal fun fetchData(): Observable<OptOutTrialNativeContract.Command.UpdateViewState> =
        canvasDao.getByName(canvasName)
            .async()
            .takeSingleResult()
            .map {
                // The trackable is built from the canvas's tracking data and provided before the
                // Presented action is recorded.
                tracker.provideTrackable(TrackingObject.OptOutTrialPaywallNative(it.processTracking()))
                tracker.trackAction(TrackingAction.Presented())
                it.canvasConfig?.let { config ->
                    OptOutTrialNativeContract.Command.UpdateViewState(
                        title = config.title,
                        subtitle = config.subtitle,
                        primaryButtonText = config.primaryButtonText,
                        primaryButtonAction = config.primaryButtonAction,
                        ctaInfo = config.ctaInfo,
                    )
                }
            }.toObservable()

    private companion object
}
