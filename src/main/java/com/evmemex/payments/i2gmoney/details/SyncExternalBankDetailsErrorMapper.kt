/*
 * Wraps any throwable from syncing external bank details in an `Error` result that holds it
 * unchanged, whatever its type.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyExternalBankDetails

internal object SyncExternalBankDetailsErrorMapper : (Throwable) -> I2gMoneyDetailsRepository.Result<I2gMoneyExternalBankDetails> {


    override operator fun invoke(error: Throwable): I2gMoneyDetailsRepository.Result<I2gMoneyExternalBankDetails> {
        return I2gMoneyDetailsRepository.Result.Error(error)
    }
}
