/*
 * Wraps banking data, unchanged, in a Success result, the counterpart of BankingDataError for the
 * same Result type.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData

internal object BankingDataSuccess : (I2gMoneyBankingData) -> I2gMoneyDetailsRepository.Result<I2gMoneyBankingData> {

    override fun invoke(data: I2gMoneyBankingData): I2gMoneyDetailsRepository.Result<I2gMoneyBankingData> =
            I2gMoneyDetailsRepository.Result.Success(data)
}
