/*
 * Binds a toggle stream to the banking enablement workflow and maps each workflow state onto view
 * model calls or navigation. Each toggle value is paired with the latest banking data and passed
 * to togglePayment, and the states it emits drive loading, error display, re-rendering or screen
 * changes.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.document.edit.DocumentViewModels
import com.evmemex.payments.i2gmoney.I2gMoneyController
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData
import com.evmemex.payments.i2gmoney.data.I2gMoneyAvailability
import com.evmemex.rx.Bus
import com.evmemex.tracking.ScreenName
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom

/**
 * Returns the subscription, which the caller must dispose to stop the binding; toggles emitted
 * before i2gMoneyData has emitted are dropped by withLatestFrom.
 */
fun <VM> I2gMoneyBankingEnablementWorkflow.bindI2gMoney(
    input: Observable<Boolean>,
    i2gMoneyData: Observable<I2gMoneyBankingData>,
    vm: VM
): Disposable where VM : ErrorViewModel, VM : LoadingViewModel, VM : DocumentViewModels.Render, VM : Consumer<Throwable> {
    // switchMap abandons an unfinished togglePayment stream when a new toggle arrives, and retry
    // resubscribes after any upstream error so the binding keeps running.
    return input
        .withLatestFrom(i2gMoneyData)
        .switchMap { (enable, data) ->
            this.togglePayment(I2gMoneyBankingEnablementWorkflow.Params(enable, data))
        }
        .retry()
        .subscribe { event ->
            when(event) {
                is I2gMoneyBankingEnablementWorkflow.State.Loading -> {
                    vm.showLoading()
                }

                is I2gMoneyBankingEnablementWorkflow.State.Complete -> {
                    vm.hideLoading()
                }
                is I2gMoneyBankingEnablementWorkflow.State.Error -> {
                    vm.hideLoading()
                    vm.errorUi.accept(event.cause)
                    vm.accept(event.cause)
                    vm.forceReRendering()
                }

                is I2gMoneyBankingEnablementWorkflow.State.InitialSetup -> {
                    // InitialSetup leaves loading untouched and navigates to the controller with
                    // the invoice edit screen name and banking-only availability.
                    Bus.Navigation.send(
                        Bus.Navigation.Event.GoTo(
                            I2gMoneyController.create(
                                ScreenName.INVOICE_EDIT,
                                I2gMoneyAvailability.BANKING_ONLY
                            )
                        )
                    )
                }

                I2gMoneyBankingEnablementWorkflow.State.Cancel -> {
                    vm.forceReRendering()
                }
            }
        }
}
