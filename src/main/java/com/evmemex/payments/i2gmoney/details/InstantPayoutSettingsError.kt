/*
 * Turns any Throwable into an Error result typed for instant payout settings, the counterpart of
 * InstantPayoutSettingsSuccess.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.data.InstantPayoutConfigSettings

internal object InstantPayoutSettingsError : (Throwable) -> I2gMoneyDetailsRepository.Result<InstantPayoutConfigSettings> {
    override fun invoke(error: Throwable): I2gMoneyDetailsRepository.Result<InstantPayoutConfigSettings> =
            I2gMoneyDetailsRepository.Result.Error(error)
}
