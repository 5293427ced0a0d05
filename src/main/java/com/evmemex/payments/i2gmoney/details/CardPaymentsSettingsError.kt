/*
 * Turns any Throwable into an Error result typed for card payment settings, matching
 * CardPaymentsSettingsSuccess.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings

internal object CardPaymentsSettingsError : (Throwable) -> I2gMoneyDetailsRepository.Result<I2gCcpSettings> {
    override fun invoke(error: Throwable): I2gMoneyDetailsRepository.Result<I2gCcpSettings> =
            I2gMoneyDetailsRepository.Result.Error(error)
}
