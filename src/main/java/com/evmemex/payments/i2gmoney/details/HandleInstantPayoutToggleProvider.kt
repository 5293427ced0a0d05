/*
 * Returns the same prebuilt instant payout toggle observable on every call, which gives
 * EnsureOnlineSelector a no-argument action for the instant payout enablement flow.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.instantpayout.InstantPayoutEnablementWorkflow

import io.reactivex.Observable

class HandleInstantPayoutToggleProvider(
    private val handleInstantPayout: Observable<I2gMoneyDetailsRepository.Result<InstantPayoutEnablementWorkflow.State>>
): (() -> Observable<I2gMoneyDetailsRepository.Result<InstantPayoutEnablementWorkflow.State>>) {
    override fun invoke(): Observable<I2gMoneyDetailsRepository.Result<InstantPayoutEnablementWorkflow.State>> {
        return handleInstantPayout
    }
}
