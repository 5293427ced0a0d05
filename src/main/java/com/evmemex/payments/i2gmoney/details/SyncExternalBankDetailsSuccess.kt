/*
 * Wraps synced external bank details, passed through unchanged, in a Success result typed like the
 * other external bank details results.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyExternalBankDetails

internal object SyncExternalBankDetailsSuccess : (I2gMoneyExternalBankDetails) -> I2gMoneyDetailsRepository.Result<I2gMoneyExternalBankDetails> {
    override fun invoke(bankDetails: I2gMoneyExternalBankDetails): I2gMoneyDetailsRepository.Result<I2gMoneyExternalBankDetails> =
            I2gMoneyDetailsRepository.Result.Success(bankDetails)
}
