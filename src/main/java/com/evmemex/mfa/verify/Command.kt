/*
 * Defines the closed set of commands used by the verification flow. Commands that carry data are
 * data classes, compared by their fields, and commands without data are singleton objects. Because
 * the class is sealed and also extends com.evmemex.Command, a when over this type can cover every
 * case without an else branch.
 */
package com.evmemex.mfa.verify

import com.evmemex.StringInfo
import com.evmemex.datastore.R
import com.evmemex.mfa.MfaAuthenticator
import com.evmemex.network.response.MfaTrustedDeviceResponse
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyInitiateOtpRequest

sealed class Command : com.evmemex.Command {
    /**
     * With no arguments the banner shows the generic error string and is marked as an error, so a
     * plain message must pass isError false explicitly.
     */
    data class ShowBanner(
        val message: CharSequence = StringInfo(R.string.generic_error),
        val isError: Boolean = true
    ) : Command()

    object HideBanner : Command()

    object Confirm : Command()

    object TryAnotherMethod : Command()

    data class VerifyCredential(val index: Int) : Command()

    object ShowIncorrectCodeError : Command()

    object ResendCode : Command()

    object RefreshPhoneNumber : Command()

    object BindingSucceed : Command()

    object WaitingForPhoneNumberConfirmed : Command()

    object ProceedAfterPhoneNumberConfirmed : Command()

    object TrackScreen : Command()

    object TrackBack : Command()

    data class UpdateI2gMoneyVerificationToken(
        val customerTokenScope: I2gMoneyInitiateOtpRequest.I2gMoneyCustomerTokenScope,
        val verificationToken: String
    ) : Command()

    /**
     * publicToken defaults to null, so a success can be built from the customer token alone.
     */
    data class I2gMoneyVerificationSuccess(
        val publicToken: String? = null,
        val customerToken: String
    ) : Command()

    data class MoneyFetchPlaidLinkToken(
        val customerToken: String,
        val customerTokenScope: String
    ) : Command()

    data class ChangeVerificationCode(val code: String) : Command()

    data class ToggleRememberDevice(val enabled: Boolean) : Command()

    object FetchMfaAuthInfo : Command()

    /**
     * Only smsAuth may be null; emailAuth and inUseAuth must always be supplied.
     */
    data class UpdateAuthInfo(
        val emailAuth: MfaAuthenticator,
        val smsAuth: MfaAuthenticator?,
        val inUseAuth: MfaAuthenticator
    ) : Command()

    object MfaChallenge : Command()

    data class FetchTrustedDeviceInfo(val accessToken: String, val refreshToken: String) : Command()

    data class SaveTrustedDeviceInfo(
        val accessToken: String,
        val refreshToken: String,
        val response: MfaTrustedDeviceResponse
    ) : Command()

    data class LoginMfaCompleted(val accessToken: String, val refreshToken: String) : Command()

    data class UpdateTokenOobCode(val mfaToken: String, val oobCode: String) : Command()
}
