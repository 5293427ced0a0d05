package com.evmemex.onboarding.login

object OpenForgotPasswordToEffect : (Command.OpenForgotPassword) -> ViewEffect.NavigateToForgotPassword {
    /**
     * Only the command's reason is forwarded, unchanged, to the navigation effect.
     */
    override fun invoke(p1: Command.OpenForgotPassword) = ViewEffect.NavigateToForgotPassword(p1.reason)
}
