/*
 * Returns the same prebuilt CCP toggle observable on every call, which gives EnsureOnlineSelector
 * a no-argument action for the global CCP enablement flow.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.ccp.I2gCcpGlobalEnablementWorkflow

import io.reactivex.Observable

class HandleCcpToggleProvider(
    private val handleCcpToggle: Observable<I2gMoneyDetailsRepository.Result<I2gCcpGlobalEnablementWorkflow.State>>
): (() -> Observable<I2gMoneyDetailsRepository.Result<I2gCcpGlobalEnablementWorkflow.State>>) {
    override fun invoke(): Observable<I2gMoneyDetailsRepository.Result<I2gCcpGlobalEnablementWorkflow.State>> {
        return handleCcpToggle
    }
}
