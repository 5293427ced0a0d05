/*
 * Returns the same prebuilt micro deposit observable on every call, which suits
 * EnsureOnlineSelector's action parameter.
 */
package com.evmemex.payments.i2gmoney.details

import io.reactivex.Observable

class InitiateMicroDepositProvider(
    private val initiateMicroDeposit: Observable<I2gMoneyDetailsRepository.Result<Unit>>
): (() -> Observable<I2gMoneyDetailsRepository.Result<Unit>>) {
    override fun invoke(): Observable<I2gMoneyDetailsRepository.Result<Unit>> {
        return initiateMicroDeposit
    }
}
