/*
 * Defines the closed set of login-screen commands, each a subtype of the app-wide Command type, so
 * a when over this Command can be exhaustive. Commands with no payload are singleton objects, and
 * those carrying input are data classes compared by value. The email and social flows each pass
 * one payload type through several commands.
 */
package com.evmemex.onboarding.login

import com.evmemex.StringInfo
import com.evmemex.auth.SocialLoginHelper
import com.evmemex.auth.SocialLoginInput
import com.evmemex.controller.BaseController
import com.evmemex.datastore.R

sealed class Command : com.evmemex.Command {
    object ShowAccessDenied : Command()
    data class ChangeEmailText(val text: String) : Command()
    data class ChangePasswordText(val text: String) : Command()
    /**
     * The provider is nullable, so a login can be triggered without any SocialLoginInput.
     */
    data class TriggerLogin(val provider: SocialLoginInput?) : Command()
    /**
     * With no argument, message defaults to a StringInfo built from the generic_error string
     * resource of com.evmemex.datastore.
     */
    data class ShowLoginError(val message: CharSequence = StringInfo(R.string.generic_error)) : Command()
    object HideLoginError : Command()

    data class ProcessEmailLogin(val data: EmailLoginData) : Command()
    data class ProcessEmailLoginResponse(val data: EmailLoginData) : Command()
    data class ProceedWithEmailCredential(val data: EmailLoginData) : Command()

    data class ProcessSocialLogin(val provider: SocialLoginInput) : Command()

    data class MfaRequired(val mfaToken: String, val email: String) : Command()
    data class OpenForgotPassword(val reason: String? = null) : Command()
    object TrackScreen : Command()
    object HideLoading : Command()
    data class PageResult(val result: BaseController.PageResult<Any>) : Command()
    data class ProcessSocialLoginResult(val result: SocialLoginHelper.LoginResult) : Command()
    data class ProcessSocialLoginResponse(val data: com.evmemex.auth.SocialLoginHelper.SocialLoginData) : Command()
    data class ProceedWithSocialCredential(val data: com.evmemex.auth.SocialLoginHelper.SocialLoginData) : Command()
    object ShowFacebookDecommission : Command()
    object LoginDebugEntry : Command()
    object InitPrefs : Command()
    data class UpdatePhoneNumberReset(val visible: Boolean) : Command()
    object ResetPhoneNumber : Command()
}
