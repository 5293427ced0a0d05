/*
 * Returns the same prebuilt banking toggle observable on every call, which matches the no-argument
 * action shape that EnsureOnlineSelector expects.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingEnablementWorkflow

import io.reactivex.Observable

class HandleBankingToggleProvider(
    private val handleBankingToggle: Observable<I2gMoneyDetailsRepository.Result<I2gMoneyBankingEnablementWorkflow.State>>
): (() -> Observable<I2gMoneyDetailsRepository.Result<I2gMoneyBankingEnablementWorkflow.State>>) {
    override fun invoke(): Observable<I2gMoneyDetailsRepository.Result<I2gMoneyBankingEnablementWorkflow.State>> {
        return handleBankingToggle
    }
}
