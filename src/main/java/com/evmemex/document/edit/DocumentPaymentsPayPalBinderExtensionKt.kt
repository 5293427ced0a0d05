/*
 * Runs the PayPal enablement workflow for each toggle value and shows each resulting state through
 * the view model's loading, error and rendering hooks. Loading shows the spinner, and Complete,
 * Cancel and Error each hide it.
 */
package com.evmemex.document.edit

import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.payments.paypal.datasource.PayPalEnablementWorkflow
import com.evmemex.payments.paypal.datasource.PayPalEnablementWorkflow.Params as PayloadParams
import com.evmemex.payments.paypal.datasource.PayPalEnablementWorkflow.State
import com.evmemex.payments.paypal.datasource.PayPalEnablementWorkflow.State.Cancel.Reason as CancelReason
import com.evmemex.payments.paypal.pages.onboarding.PayPalOnboardingController
import com.evmemex.rx.Bus

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer


fun <VM> PayPalEnablementWorkflow.bind(
        input: Observable<Boolean>,
        vm: VM): Disposable where VM : LoadingViewModel, VM : ErrorViewModel, VM : Consumer<Throwable>, VM : DocumentViewModels.Render {

    return input
            .switchMap { enabled -> togglePayment(PayloadParams(enabled)) }
            .retry()
            .distinctUntilChanged()
            .subscribe({ state ->
                when {
                    state is State.Loading -> vm.showLoading()

                    state is State.Complete -> vm.hideLoading()

                    state is State.Cancel -> {
                        // A user cancel forces a re-render, and a needed onboarding navigates to
                        // the onboarding page built from reason.onboardingUrl.
                        when (val reason = state.reason) {
                            is CancelReason.ByUser -> vm.forceReRendering()
                            is CancelReason.OnboardingNeeded -> Bus.Navigation.send(
                                    Bus.Navigation.Event.GoTo(PayPalOnboardingController.create(reason.onboardingUrl))
                            )
                        }
                        // Loading is hidden after either cancel reason.
                        vm.hideLoading()
                    }

                    state is State.Error -> {
                        // The cause goes first to the error UI and then to the view model's own
                        // Consumer<Throwable>.
                        vm.errorUi.accept(state.cause)
                        vm.accept(state.cause)
                        vm.hideLoading()
                    }
                }

            }, IgnoreError)
}
