/*
 * Exposes a prebuilt Observable of external bank details sync results as a zero-argument function.
 * Each call returns the same Observable instance the constructor received.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyExternalBankDetails

import io.reactivex.Observable

internal class SyncExternalBankDetailsSource(private val syncExternalBankDetails: Observable<I2gMoneyDetailsRepository.Result<I2gMoneyExternalBankDetails>>)
    : () -> Observable<I2gMoneyDetailsRepository.Result<I2gMoneyExternalBankDetails>> {

    override fun invoke(): Observable<I2gMoneyDetailsRepository.Result<I2gMoneyExternalBankDetails>> =
            syncExternalBankDetails
}
