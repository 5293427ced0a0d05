/*
 * Lists every input the sign-up screen can send as one sealed hierarchy under the app-wide Command
 * type, so a `when` over it must cover each case. The cases cover field edits, sign-up triggers,
 * social-login steps, terms and privacy pages, tracking, and the error and loading display.
 */
package com.evmemex.onboarding.signup

import com.evmemex.StringInfo
import com.evmemex.auth.SocialLoginHelper
import com.evmemex.auth.SocialLoginInput
import com.evmemex.datastore.R

sealed class Command : com.evmemex.Command {
    data class ChangeNameText(val text: String) : Command()
    data class ChangeEmailText(val text: String) : Command()
    data class ChangePasswordText(val text: String) : Command()
    data class TriggerSignUp(val provider: SocialLoginInput?) : Command()
    object TriggerSocialSignUp : Command()
    data class TrackValidationErrorMessages(val errors: List<CharSequence>) : Command()
    object ProcessEmailSignUp : Command()
    data class ProcessSocialLogin(val provider: SocialLoginInput) : Command()
    object ShowTos : Command()
    object ShowPrivacy : Command()
    object TrackScreen : Command()
    data class PageResultSignUpError(val error: Throwable) : Command()
    object HideSignUpError : Command()
    /**
     * Without an explicit message, this falls back to the generic error string.
     */
    data class ShowSignUpError(val message: CharSequence = StringInfo(R.string.generic_error)) : Command()
    object HideLoading : Command()
    data class ProcessSocialLoginResult(val result: SocialLoginHelper.LoginResult) : Command()
    /**
     * This command and ProceedWithSocialCredential carry the same SocialLoginData, so only the
     * handler chosen for each command decides what is done with the data.
     */
    data class ProcessSocialLoginResponse(
        val data: SocialLoginHelper.SocialLoginData
    ) : Command()
    data class ProceedWithSocialCredential(
        val data: SocialLoginHelper.SocialLoginData
    ) : Command()
}
