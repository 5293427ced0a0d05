/*
 * Drives a PaymentEnablementWorkflow from a stream of toggle requests and reflects each resulting
 * state on a view model that can show loading and accept errors. Each input value is paired with
 * the latest verify-email source, and switchMap drops any toggle still running when a new value
 * arrives. Error, onboarding and completion states hide loading first.
 */
@file:JvmName("CardPaymentsAgentKt")

package com.evmemex.payments.stripe

import com.evmemex.LoadingViewModel
import com.evmemex.canvas.KnownCanvases
import com.evmemex.page.CanvasInterstitial
import com.evmemex.rx.Bus
import com.evmemex.tracking.ScreenName
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom

/** Toggles payments on each [input] value, binding the workflow states to [vm] */
fun <VM> PaymentEnablementWorkflow.bind(
    input: Observable<Boolean>,
    verifyEmailSource: Observable<Pair<Boolean, ScreenName>>,
    vm: VM
): Disposable where VM : LoadingViewModel, VM : Consumer<Throwable> {
    // withLatestFrom ignores input values until verifyEmailSource has emitted at least once; retry
    // resubscribes after an upstream error so later toggles still run.
    return input.withLatestFrom(verifyEmailSource)
        .switchMap { (isStripeEnabled, source) ->
            togglePayment(PaymentEnablementWorkflow.Params(isStripeEnabled, source))
        }.retry()
        .subscribe { state ->
            when (state) {
                is PaymentEnablementWorkflow.State.Loading -> vm.showLoading()
                is PaymentEnablementWorkflow.State.PaymentOnboardingFlow -> {
                    vm.hideLoading()
                    state.deepLink.executeAction()
                }
                is PaymentEnablementWorkflow.State.Complete -> {
                    vm.hideLoading()
                }
                is PaymentEnablementWorkflow.State.Error -> {
                    vm.hideLoading()
                    // Errors go to accept because VM is also a Consumer<Throwable>.
                    vm.accept(state.cause)
                }
                is PaymentEnablementWorkflow.State.VerifyEmail -> {
                    // This branch navigates to a verify-account interstitial built for the
                    // requesting screen without hiding loading.
                    Bus.Navigation.send(
                        Bus.Navigation.Event.GoTo(
                            CanvasInterstitial.Controller.create(
                                KnownCanvases.createStripeInfoVerifyAccountCanvas(state.sourceScreen)
                            )
                        )
                    )
                }
                // Cancel is a single object, matched by value rather than with is, and does
                // nothing.
                PaymentEnablementWorkflow.State.Cancel -> Unit
            }
        }
}
