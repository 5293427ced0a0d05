/*
 * Builds the social-login execute effect from the command's provider and the optional one-time
 * code's value, which may be absent.
 */
package com.evmemex.onboarding.login

import com.evmemex.rx.Optional

object SocialLoginToExecuteEffect : (Pair<Command.ProcessSocialLogin, Optional<String>>) -> ViewEffect.ExecuteSocialLogin {

    override fun invoke(input: Pair<Command.ProcessSocialLogin, Optional<String>>): ViewEffect.ExecuteSocialLogin {
        val (login, otp) = input;
        return ViewEffect.ExecuteSocialLogin(login.provider, otp.value)
    }
}
