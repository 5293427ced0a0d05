package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.instantpayout.InstantPayoutEnablementWorkflow

import io.reactivex.Observable

/**
 * Hides the loading indicator for any state of the instant payout enablement toggle process
 */
internal object HandleInstantPayoutToggleEffect :
    (InstantPayoutEnablementWorkflow.State) -> Observable<Any>
{
    /**
     * The state is ignored, so success, failure or any new state all just hide the loading
     * indicator.
     */
    override fun invoke(
        state: InstantPayoutEnablementWorkflow.State
    ): Observable<Any> {
        return Observable.just(
            I2gMoneyDetailsContract.ViewEffect.HideLoading
        )
    }
}
