/*
 * Exposes a prebuilt Observable of link-bank-account results as a zero-argument function. Each
 * call returns the same Observable instance passed to the constructor.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyExternalBankDetails

import io.reactivex.Observable

internal class LinkBankAccountSource(private val linkBankAccount: Observable<I2gMoneyDetailsRepository.Result<I2gMoneyExternalBankDetails>>)
    : () -> Observable<I2gMoneyDetailsRepository.Result<I2gMoneyExternalBankDetails>> {

    override fun invoke(): Observable<I2gMoneyDetailsRepository.Result<I2gMoneyExternalBankDetails>> =
            linkBankAccount
}
