/*
 * Defines the one-off effects the sign-up view model can emit for the screen to act on, covering
 * navigation, deep links and social login, with NoEffect as the do-nothing case.
 */
package com.evmemex.onboarding.signup

import com.evmemex.auth.SocialLoginInput
import com.evmemex.onboarding.signupprocess.SignUpProcessPage
import com.evmemex.rx.Optional

sealed class ViewEffect : com.evmemex.ViewEffect {
    object NoEffect : ViewEffect()
    data class NavigateToSignUpProcess(val credential: SignUpProcessPage.Credential) : ViewEffect()
    data class NavigateToCompanySelector(val data: Any) : ViewEffect()
    object NavigateToMain : ViewEffect()
    data class ExecuteDeepLink(val url: String) : ViewEffect()
    data class ExecuteSocialLogin(val provider: SocialLoginInput, val sessionId: Optional<String>) : ViewEffect()
}
