/*
 * Turns any Throwable into an Error result typed for banking data, so failures share the
 * repository's Result type.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData

internal object BankingDataError : (Throwable) -> I2gMoneyDetailsRepository.Result<I2gMoneyBankingData> {
    override fun invoke(error: Throwable): I2gMoneyDetailsRepository.Result<I2gMoneyBankingData> =
            I2gMoneyDetailsRepository.Result.Error(error)
}
