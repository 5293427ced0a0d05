/*
 * Turns any Throwable into an Error result typed for external bank details when linking a bank
 * account.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyExternalBankDetails

internal object LinkBankAccountError : (Throwable) -> I2gMoneyDetailsRepository.Result<I2gMoneyExternalBankDetails> {
    override fun invoke(error: Throwable): I2gMoneyDetailsRepository.Result<I2gMoneyExternalBankDetails> =
            I2gMoneyDetailsRepository.Result.Error(error)
}
