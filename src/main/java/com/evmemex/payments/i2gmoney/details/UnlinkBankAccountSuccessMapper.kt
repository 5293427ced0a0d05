/*
 * Turns the bank details from a successful unlink into a `Success` result, passing the same object
 * through without copying or changing it.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyExternalBankDetails

internal object UnlinkBankAccountSuccessMapper : (I2gMoneyExternalBankDetails) -> I2gMoneyDetailsRepository.Result<I2gMoneyExternalBankDetails> {


    override operator fun invoke(bankDetails: I2gMoneyExternalBankDetails): I2gMoneyDetailsRepository.Result<I2gMoneyExternalBankDetails> {
        return I2gMoneyDetailsRepository.Result.Success(bankDetails)
    }
}
