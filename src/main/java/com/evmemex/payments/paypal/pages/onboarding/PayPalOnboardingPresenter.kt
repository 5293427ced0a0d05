/*
 * Runs the PayPal onboarding screen as a reactive presenter. Incoming commands are shared and
 * split by type, and each branch emits follow-up commands or view effects into one merged stream.
 * The reducer folds only onboarding state and connectivity into ViewState. An ended onboarding or
 * an exit request both become SyncSettings, whose outcome is reported as an effect.
 */
package com.evmemex.payments.paypal.pages.onboarding

import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.UiPresenter
import com.evmemex.payments.paypal.datasource.PayPalOnboardingRepository
import com.evmemex.payments.paypal.pages.onboarding.PayPalOnboardingContract.Command
import com.evmemex.payments.paypal.pages.onboarding.PayPalOnboardingContract.ViewEffect
import com.evmemex.payments.paypal.pages.onboarding.PayPalOnboardingContract.ViewState
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.Trackable
import com.evmemex.tracking.TrackingPresenter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.ofType

class PayPalOnboardingPresenter(
    private val repository: PayPalOnboardingRepository = PayPalOnboardingRepository(),
    private val tracker: TrackingPresenter<Trackable> = SimpleTrackingPresenter(ScreenName.PAYPAL_ONBOARDING_WEBVIEW)
) : UiPresenter<Command, ViewState, ViewEffect, ViewModel>(ViewState(), listOf(Command.MonitorNetwork)),
    PresenterResult<Unit> by ResultHandler() {

    override fun workflow(
        command: Observable<Command>,
        viewState: Observable<ViewState>
    ) = command.publish { sharedCommands ->
        Observable.mergeArray(
            sharedCommands.ofType<Command.MonitorNetwork>().switchMap { observeNetwork() },
            sharedCommands.ofType<Command.PayPalOnboardingState>().switchMapSingle { handleOnboardingState(it) },
            sharedCommands.ofType<Command.SyncSettings>().switchMapSingle { syncSettings() },
            sharedCommands.ofType<Command.ExitScreen>().map { Command.SyncSettings },
            sharedCommands.ofType<Command.TrackScreen>().switchMap {
                // Tracking is only a side effect, and the empty Observable adds nothing to the
                // stream.
                tracker.trackScreen()
                Observable.empty<Any>()
            }
        )
    }

    override fun reducer(
        viewState: ViewState,
        command: Command
    ): ViewState = when (command) {
        is Command.PayPalOnboardingState ->
            viewState.copy(state = command.state)
        is Command.NetworkChanged ->
            viewState.copy(isNetworkConnected = command.isConnected)
        else ->
            viewState
    }

    private fun observeNetwork(): Observable<Command.NetworkChanged> =
        repository.observeNetwork()
            .map { Command.NetworkChanged(it) }

    private fun handleOnboardingState(command: Command.PayPalOnboardingState): Single<Command> {

        // Both STARTED and ENDED set the result, so starting onboarding alone already records
        // Unit.
        when (command.state) {
            PayPalOnboardingController.PayPalOnboardingMessages.State.ONBOARDING_STARTED,
            PayPalOnboardingController.PayPalOnboardingMessages.State.ONBOARDING_ENDED -> {
                setResult(Unit)
            }
            else -> {}
        }

        // Only a finished onboarding triggers a settings sync
        return when (command.state) {
            PayPalOnboardingController.PayPalOnboardingMessages.State.ONBOARDING_ENDED ->
                Single.just(Command.SyncSettings)
            else -> Single.never()
        }
    }

    private fun syncSettings(): Single<ViewEffect> =
        repository.syncPayPalOnboarding()
            .map<ViewEffect> { ViewEffect.ContinueExit }
            .onErrorReturn { ViewEffect.SyncFailedOnExit(it) }

}
