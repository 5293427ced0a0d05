/*
 * Describes what an MFA verification screen must do as a Serializable sealed hierarchy, so callers
 * can match its three cases exhaustively. Each case says where the flow started through source.
 */
package com.evmemex.mfa.verify

import com.evmemex.payments.i2gmoney.network.request.I2gMoneyInitiateOtpRequest

import java.io.Serializable

sealed class MfaVerifyRequest : Serializable {
    abstract val source: MfaVerifySource

    data class Auth0MfaRequired(
        val mfaToken: String,
        val email: String,
        val trustedDevicesFeatureAllowed: Boolean,
        val disableEmailFallback: Boolean,
        val mfaSelfServeReset: Boolean
    ) : MfaVerifyRequest() {
        /**
         * A login challenge always reports LOG_IN, while the other two cases take their source
         * from the caller.
         */
        override val source: MfaVerifySource
            get() = MfaVerifySource.LOG_IN
    }

    data class Auth0AddEditMobileNumber(
        val mobileNumber: String,
        val mfaToken: String,
        val oobCode: String,
        override val source: MfaVerifySource
    ) : MfaVerifyRequest()

    data class I2GMoneyMobileNumber(
        val mobileNumber: String,
        val verificationToken: String,
        val customerTokenScope: I2gMoneyInitiateOtpRequest.I2gMoneyCustomerTokenScope,
        override val source: MfaVerifySource
    ) : MfaVerifyRequest()
}
