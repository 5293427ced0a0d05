/*
 * Builds the command that stores the verification token from an OTP initiation response. It is
 * tagged with the request's token scope, so later verification keeps that same scope.
 */
package com.evmemex.mfa.verify

import com.evmemex.payments.i2gmoney.network.request.I2gMoneyInitiateOtpRequest
import com.evmemex.payments.i2gmoney.network.response.I2gMoneyInitiateOtpResponse

internal class I2gMoneyTokenResponseHandler(
    private val customerTokenScope: I2gMoneyInitiateOtpRequest.I2gMoneyCustomerTokenScope
) : (I2gMoneyInitiateOtpResponse) -> Command {
    override fun invoke(response: I2gMoneyInitiateOtpResponse): Command {
        return Command.UpdateI2gMoneyVerificationToken(
            customerTokenScope,
            response.verificationToken
        )
    }
}
