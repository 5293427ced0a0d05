/*
 * Returns the same prebuilt OTP initiation observable on every call, which gives
 * EnsureOnlineSelector a no-argument action whose results carry an I2gMoneyOtpInitiation.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyOtpInitiation

import io.reactivex.Observable

class InitiateUnitOtpProvider(
    private val initiateUnitOtp: Observable<I2gMoneyDetailsRepository.Result<I2gMoneyOtpInitiation>>,
): (() -> Observable<I2gMoneyDetailsRepository.Result<I2gMoneyOtpInitiation>>) {
    override fun invoke(): Observable<I2gMoneyDetailsRepository.Result<I2gMoneyOtpInitiation>> {
        return initiateUnitOtp
    }
}
