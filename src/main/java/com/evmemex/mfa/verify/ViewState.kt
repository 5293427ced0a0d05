/*
 * Immutable state of the verify screen. It holds the request, the offered credentials, the typed
 * code, loading and verifying flags, banner content, remember-device options and the active
 * authenticator. Credential has Auth0 and I2gMoney variants, and Authenticators works out which
 * channel is in use.
 */
package com.evmemex.mfa.verify

import com.evmemex.mfa.MfaAuthenticator
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyInitiateOtpRequest

data class ViewState(
    val request: MfaVerifyRequest,
    val credentials: List<Credential> = emptyList(),
    val verificationCode: String = "",
    val isLoading: Boolean = false,
    val isVerifying: Boolean = false,
    val bannerMessage: CharSequence? = null,
    val bannerIsError: Boolean = true,
    val errorIncorrectCode: Boolean = false,
    val showRememberDevice: Boolean = false,
    val rememberDeviceToggled: Boolean = false,
    val authenticators: Authenticators? = null,
) : com.evmemex.ViewState {

    /**
     * Type is nullable in the base class and in Auth0, but I2gMoney requires a non-null Type.
     */
    sealed class Credential(open val type: Type?) {
        enum class Type {
            EMAIL,
            SMS
        }

        data class Auth0(
            val token: String,
            val oobCode: String?,
            override val type: Type?,
        ) : Credential(type)

        data class I2gMoney(
            override val type: Type,
            val verificationToken: String,
            val customerVerificationScope: I2gMoneyInitiateOtpRequest.I2gMoneyCustomerTokenScope,
        ) : Credential(type)
    }

    data class Authenticators(
        val emailAuth: MfaAuthenticator,
        val smsAuth: MfaAuthenticator?,
        val inUseAuth: MfaAuthenticator,
    ) {
        /**
         * Uses equality, so this is true whenever inUseAuth equals emailAuth, even when smsAuth is
         * null.
         */
        val emailInUse: Boolean
            get() = inUseAuth == emailAuth

        /**
         * Returns "sms" for any in-use authenticator that is not equal to emailAuth.
         */
        val trackingValueInUse: String
            get() = if (emailInUse) "email" else "sms"
    }
}
