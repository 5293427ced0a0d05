/*
 * Wraps the OTP initiation state, passed through unchanged, in a Success result, matching the type
 * InitiateUnitOtpError produces.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyOtpInitiation

internal object InitiateUnitOtpSuccess : (I2gMoneyOtpInitiation) -> I2gMoneyDetailsRepository.Result<I2gMoneyOtpInitiation> {
    override fun invoke(state: I2gMoneyOtpInitiation): I2gMoneyDetailsRepository.Result<I2gMoneyOtpInitiation> =
            I2gMoneyDetailsRepository.Result.Success(state)
}
