package com.evmemex.payments.i2gmoney.ccp

import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.StringInfo
import com.evmemex.datastore.R
import com.evmemex.document.edit.DocumentViewModels
import com.evmemex.payments.i2gmoney.I2gMoneyController
import com.evmemex.payments.i2gmoney.ccp.I2gCcpDocumentEnablementWorkflow.State
import com.evmemex.payments.i2gmoney.data.I2gMoneyAvailability
import com.evmemex.rx.Bus
import com.evmemex.tracking.ScreenName
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Feeds each toggle value through togglePayment and routes the resulting state to vm. The caller
 * owns the returned Disposable.
 */
fun <VM> I2gCcpDocumentEnablementWorkflow.bind(
    input: Observable<Boolean>,
    vm: VM
): Disposable
        where VM : LoadingViewModel,
              VM : DocumentViewModels.Render,
              VM : ErrorViewModel,
              VM : Consumer<Throwable> {
    // retry() resubscribes to input after any error, so the binding keeps working after a failed
    // toggle.
    val observable = input
        .switchMapSingle {
            // switchMapSingle drops a still-pending toggle when a newer value arrives, so only the
            // latest choice reaches vm.
            togglePayment(it) { vm.showLoading() }
        }
        .doOnError {
            vm.errorUi.accept(it)
            vm.accept(it)
            vm.forceReRendering()
            vm.hideLoading()
        }
        .retry()
    return observable
        .subscribe(
            { state ->
                when (state) {
                    is State.Cancel -> when (state.reason) {
                        is State.Cancel.Reason.ByUser ->
                            vm.forceReRendering()
                        is State.Cancel.Reason.OnboardingNeeded ->
                            Bus.Navigation.send(
                                Bus.Navigation.Event.GoTo(
                                    I2gMoneyController.create(
                                        ScreenName.INVOICE_EDIT,
                                        I2gMoneyAvailability.CARD_PAYMENTS_ONLY
                                    )
                                )
                            )
                    }
                    is State.Error -> {
                        Timber.e(
                            state.cause,
                            "Couldn't toggle Ccp"
                        )
                        // The user sees a generic message rather than the raw cause.
                        vm.errorUi.accept(
                            Throwable(StringInfo(R.string.generic_error).toString())
                        )
                        vm.accept(state.cause)
                        vm.forceReRendering()
                    }
                    else -> Unit
                }
                // Loading is hidden for every emitted state, including those the else branch
                // ignores.
                vm.hideLoading()
            },
            { /* no-op */ }
        )
}
