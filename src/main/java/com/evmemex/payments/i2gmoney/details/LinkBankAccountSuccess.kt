/*
 * Wraps the linked account's external bank details, unchanged, in a Success result, the
 * counterpart of LinkBankAccountError.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyExternalBankDetails

internal object LinkBankAccountSuccess : (I2gMoneyExternalBankDetails) -> I2gMoneyDetailsRepository.Result<I2gMoneyExternalBankDetails> {
    override fun invoke(bankDetails: I2gMoneyExternalBankDetails): I2gMoneyDetailsRepository.Result<I2gMoneyExternalBankDetails> =
            I2gMoneyDetailsRepository.Result.Success(bankDetails)
}
