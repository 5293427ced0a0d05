/*
 * Lists the login screen's effects as a sealed hierarchy extending the shared ViewEffect type, so
 * a when over them can be exhaustive; navigation cases carry what their destination needs.
 */
package com.evmemex.onboarding.login

import com.evmemex.auth.SocialLoginInput

sealed class ViewEffect : com.evmemex.ViewEffect {
    data class NavigateToForgotPassword(val reason: String? = null) : ViewEffect()
    object NavigateToMain : ViewEffect()
    data class NavigateToMfaVerify(
        val mfaToken: String,
        val email: String,
        val mfaTrustedDevicesAllowed: Boolean,
        val disableEmailFallback: Boolean,
        val mfaSelfServeReset: Boolean,
    ) : ViewEffect()
    data class NavigateToResetPhoneNumber(val email: String) : ViewEffect()
    object NavigateToFacebookDecommission : ViewEffect()
    object NavigateToDebugPage : ViewEffect()

    object NavigateToAccessRestricted : ViewEffect()

    /**
     * The payload is typed Any, so the receiver must cast it.
     */
    data class NavigateToCompanySelector(val data: Any) : ViewEffect()
    /**
     * tmxSessionId is nullable, so social login can proceed without it.
     */
    data class ExecuteSocialLogin(
        val provider: SocialLoginInput,
        val tmxSessionId: String?,
    ) : ViewEffect()
}
