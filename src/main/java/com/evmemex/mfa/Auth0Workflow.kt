/*
 * Declares the MFA sign-in contract. Each of the four network steps returns an RxJava Single of a
 * sealed result, so callers branch on Success, Failed or other cases instead of catching errors.
 * Phone-number formatting is a default method shared by every implementation.
 */
package com.evmemex.mfa

import android.telephony.PhoneNumberUtils
import io.reactivex.Single

interface Auth0Workflow {

    fun authenticators(mfaToken: String): Single<AuthenticatorResult>
    fun binding(mfaToken: String?, oobCode: String?, bindingCode: String): Single<BindingResult>
    fun associate(mobileNumber: String): Single<AssociateResult>
    fun challenge(mfaToken: String, authenticator: MfaAuthenticator): Single<ChallengeResult>

    /**
     * Strips non-dialable characters first, then tries E.164 formatting for the given country
     * code; when formatting returns null, the normalized number is returned instead.
     */
    fun auth0PhoneNumber(number: String, countryCode: String): String =
        PhoneNumberUtils.normalizeNumber(number)
            .let { PhoneNumberUtils.formatNumberToE164(it, countryCode) ?: it }


    sealed class AuthenticatorResult {
        data class Failed(val error: Throwable, val errorMessage: CharSequence? = null) :
            AuthenticatorResult()

        data class Success(
            val emailAuth: MfaAuthenticator, val smsAuth: MfaAuthenticator?
        ) : AuthenticatorResult()
    }

    sealed class BindingResult {
        data class Failed(val error: Throwable, val errorMessage: CharSequence? = null) :
            BindingResult()

        data class Success(val accessToken: String, val refreshToken: String?) : BindingResult()
        /**
         * A wrong code gets its own outcome apart from Failed, so callers can tell it from other
         * errors; it carries no data.
         */
        object IncorrectCode : BindingResult()
    }

    sealed class AssociateResult {
        data class Failed(val error: Throwable, val errorMessage: CharSequence? = null) :
            AssociateResult()

        data class Success(val mfaToken: String, val oobCode: String) : AssociateResult()
    }

    sealed class ChallengeResult {
        /**
         * Unlike the other Failed types, errorMessage has no default here, so callers must always
         * pass one, even if null.
         */
        data class Failed(val error: Throwable, val errorMessage: CharSequence?) : ChallengeResult()
        data class Success(val oobCode: String) : ChallengeResult()
    }

}
