/*
 * Turns the connection flag into the next login command: email login when no social provider was
 * given, social login when one was, and an offline error whenever the device is not connected.
 */
package com.evmemex.onboarding.login

import com.evmemex.StringInfo
import com.evmemex.auth.SocialLoginInput
import com.evmemex.jobs.R

class CheckLoginPrerequisiteFunction(private val socialLoginProvider: SocialLoginInput?) : (Boolean) -> Command {
    override operator fun invoke(connected: Boolean): Command {
        return when {
            // Both connected branches test the provider for null, so exactly one of them matches
            // while online.
            connected && socialLoginProvider == null -> Command.ProcessEmailLogin(EmailLoginData())
            connected && socialLoginProvider != null -> Command.ProcessSocialLogin(socialLoginProvider)
            else -> Command.ShowLoginError(StringInfo(R.string.offline_state_snackbar_title))
        }
    }
}
