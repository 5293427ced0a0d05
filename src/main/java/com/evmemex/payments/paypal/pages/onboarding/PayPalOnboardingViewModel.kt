/*
 * Merges exit requests, onboarding messages and controller attach events into one command stream
 * for the onboarding screen, and renders view states and effects through RxUi.ui. Confirm-exit and
 * error behaviour come by delegation, so the class itself only maps inputs to commands and effects
 * to exit or error calls.
 */
package com.evmemex.payments.paypal.pages.onboarding

import com.evmemex.ConfirmExitViewModel2
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel2
import com.evmemex.StringInfo
import com.evmemex.controller.BaseController
import com.evmemex.controller.ControllerEvent
import com.evmemex.payments.paypal.R
import com.evmemex.rx.RxUi
import com.evmemex.uipattern.SimpleErrorViewModel2
import io.reactivex.Observable

class PayPalOnboardingViewModel(
    private val controller: BaseController<*>,
    private val onboardingMessages: PayPalOnboardingController.PayPalOnboardingMessages,
    private val confirmExitViewModel: ConfirmExitViewModel2,
) : ViewModel,
    ConfirmExitViewModel2 by confirmExitViewModel,
    ErrorViewModel2 by SimpleErrorViewModel2.INSTANCE {

    /**
     * Each exit event becomes ExitScreen and each onboarding message is wrapped as state; only
     * ATTACH lifecycle events become TrackScreen, so tracking fires once per attach.
     */
    override val commands: Observable<PayPalOnboardingContract.Command> = Observable.mergeArray(
        pageExitEvents.map { PayPalOnboardingContract.Command.ExitScreen },
        onboardingMessages.asObservable().map { PayPalOnboardingContract.Command.PayPalOnboardingState(it) },
        controller.lifecycle()
            .filter { it == ControllerEvent.ATTACH }
            .map { PayPalOnboardingContract.Command.TrackScreen },
    )

    override val renderViewState: Consumer<PayPalOnboardingContract.ViewState> = RxUi.ui { state ->
        if (!state.isNetworkConnected) {
            offlineErrorUi(
                StringInfo(R.string.offline_state_snackbar_title) to
                    StringInfo(R.string.offline_state_snackbar_generic_message),
            )
        }
    }

    override val renderViewEffect: Consumer<PayPalOnboardingContract.ViewEffect> = RxUi.ui { viewEffect ->
        when (viewEffect) {
            is PayPalOnboardingContract.ViewEffect.ContinueExit -> continueExiting()
            is PayPalOnboardingContract.ViewEffect.SyncFailedOnExit -> {
                // The sync error is shown first, but exiting still proceeds, so a failed sync
                // never keeps the user on the screen.
                errorUi(viewEffect.error)
                continueExiting()
            }
        }
    }
}
