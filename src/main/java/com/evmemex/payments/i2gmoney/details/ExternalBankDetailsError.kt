/*
 * Turns any Throwable into an Error result typed for external bank details, the failure side of
 * ExternalBankDetailsSuccess.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyExternalBankDetails

internal object ExternalBankDetailsError : (Throwable) -> I2gMoneyDetailsRepository.Result<I2gMoneyExternalBankDetails> {
    override fun invoke(error: Throwable): I2gMoneyDetailsRepository.Result<I2gMoneyExternalBankDetails> =
            I2gMoneyDetailsRepository.Result.Error(error)
}
