/*
 * Turns an I2gMoney phone verification result into the next command. A wrong code shows the
 * incorrect-code error, and an error goes to the presenter's error handler. Success branches on
 * the token scope.
 */
package com.evmemex.mfa.verify

import com.evmemex.payments.i2gmoney.data.I2gMoneyPhoneVerificationResult
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyInitiateOtpRequest

internal class I2gMoneyVerificationResponseHandler(
    private val customerTokenScope: I2gMoneyInitiateOtpRequest.I2gMoneyCustomerTokenScope,
    private val presenter: MfaVerifyPresenter
) : (I2gMoneyPhoneVerificationResult) -> Command {
    override fun invoke(response: I2gMoneyPhoneVerificationResult) = when (response) {
        is I2gMoneyPhoneVerificationResult.Success -> {
            // Only the MANUAL_TRANSFER scope finishes here with the customer token. Any other
            // scope first fetches a Plaid link token, passing the scope's source along with the
            // customer token.
            when (customerTokenScope) {
                I2gMoneyInitiateOtpRequest.I2gMoneyCustomerTokenScope.MANUAL_TRANSFER -> {
                    Command.I2gMoneyVerificationSuccess(
                        customerToken = response.customerToken
                    )
                }
                else -> {
                    Command.MoneyFetchPlaidLinkToken(
                        customerTokenScope = customerTokenScope.source,
                        customerToken = response.customerToken
                    )
                }
            }
        }
        is I2gMoneyPhoneVerificationResult.InvalidCode -> {
            Command.ShowIncorrectCodeError
        }
        is I2gMoneyPhoneVerificationResult.Error -> {
            presenter.errorHandler(response.errorDescription)
        }
    }
}
