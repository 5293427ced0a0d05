/*
 * Given an OTP initiation, first hides the loading indicator and then issues the command that
 * opens phone verification with that initiation.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyOtpInitiation

import io.reactivex.Observable

internal object HandleUnlinkedStateActionEffects :
    (I2gMoneyOtpInitiation) -> Observable<Any>
{
    override fun invoke(
        optInitiation: I2gMoneyOtpInitiation
    ): Observable<Any> {
        return Observable.just(
            I2gMoneyDetailsContract.ViewEffect.HideLoading,
            I2gMoneyDetailsContract.Command.OpenPhoneVerification(
                otpInitiation = optInitiation
            )
        )
    }
}
