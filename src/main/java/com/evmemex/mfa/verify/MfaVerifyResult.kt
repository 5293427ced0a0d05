/*
 * Outcome of MFA verification: cancelled, or succeeded with optional data, where each Data variant
 * carries the tokens for one kind of follow-up.
 */
package com.evmemex.mfa.verify

sealed class MfaVerifyResult {
    object Cancel : MfaVerifyResult()
    /**
     * Data is nullable, so a consumer must handle a success that carries no payload.
     */
    data class Success(val data: Data?) : MfaVerifyResult()

    sealed class Data {
        data class I2GMoney(
            val plaidLinkToken: String,
            val customerToken: String,
        ) : Data()

        data class MoneyManualTransfer(val customerToken: String) : Data()

        data class Auth0MfaRequired(
            val accessToken: String,
            val refreshToken: String,
        ) : Data()
    }
}
