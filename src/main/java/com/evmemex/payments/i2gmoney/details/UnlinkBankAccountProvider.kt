/*
 * Supplies the unlink stream given at construction: each call returns that same `Observable`
 * instance rather than building a new one, so the caller controls what the stream does.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyExternalBankDetails
import io.reactivex.Observable

internal class UnlinkBankAccountProvider(
        private val unlinkBankAccount: Observable<I2gMoneyDetailsRepository.Result<I2gMoneyExternalBankDetails>>)
    : () -> Observable<I2gMoneyDetailsRepository.Result<I2gMoneyExternalBankDetails>> {


    override operator fun invoke(): Observable<I2gMoneyDetailsRepository.Result<I2gMoneyExternalBankDetails>> {
        return unlinkBankAccount
    }
}
