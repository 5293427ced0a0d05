/*
 * Emits one NavigateToDetails effect when the presenter forces the CCP state and onboarding is not
 * required; otherwise the stream completes with no items.
 */
package com.evmemex.payments.i2gmoney.ccp

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class WorkflowCheckForceCcpState(
    private val presenter: I2gCcpPresenter
) : (Pair<I2gCcpContract.Command.CheckForceCcpState, I2gCcpContract.ViewState>) -> ObservableSource<out I2gCcpContract.ViewEffect.NavigateToDetails> {
    override fun invoke(pair: Pair<I2gCcpContract.Command.CheckForceCcpState, I2gCcpContract.ViewState>): ObservableSource<out I2gCcpContract.ViewEffect.NavigateToDetails> {
        val (_, state) = pair

        // A null forceCcpState, settings object or status fails these literal comparisons, so
        // navigation needs an explicit true and an explicit false.
        return if (presenter.forceCcpState == true &&
            state.ccpSettings?.applicationStatus?.isOnboardingRequired() == false
        ) {
            Observable.just(I2gCcpContract.ViewEffect.NavigateToDetails)
        } else {
            Observable.empty()
        }
    }
}
