/*
 * Turns any Throwable into an Error result typed for OTP initiation, the counterpart of
 * InitiateUnitOtpSuccess.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyOtpInitiation

internal object InitiateUnitOtpError : (Throwable) -> I2gMoneyDetailsRepository.Result<I2gMoneyOtpInitiation> {
    override fun invoke(error: Throwable): I2gMoneyDetailsRepository.Result<I2gMoneyOtpInitiation> =
            I2gMoneyDetailsRepository.Result.Error(error)
}
