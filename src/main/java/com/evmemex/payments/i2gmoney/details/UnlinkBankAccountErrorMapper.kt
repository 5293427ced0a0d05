/*
 * Turns every throwable from an unlink call into an `Error` result with the same throwable inside,
 * with no filtering.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyExternalBankDetails

internal object UnlinkBankAccountErrorMapper : (Throwable) -> I2gMoneyDetailsRepository.Result<I2gMoneyExternalBankDetails> {


    override operator fun invoke(error: Throwable): I2gMoneyDetailsRepository.Result<I2gMoneyExternalBankDetails> {
        return I2gMoneyDetailsRepository.Result.Error(error)
    }
}
