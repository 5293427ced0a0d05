/*
 * Maps a forgot-password command to its navigation effect, passing the command's reason through
 * unchanged.
 */
package com.evmemex.onboarding.login

object OpenForgotPasswordToEffect : (Command.OpenForgotPassword) -> ViewEffect.NavigateToForgotPassword {
    override fun invoke(command: Command.OpenForgotPassword) = ViewEffect.NavigateToForgotPassword(command.reason)
}
