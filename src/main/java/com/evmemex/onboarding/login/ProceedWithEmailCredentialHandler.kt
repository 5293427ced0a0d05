/*
 * Forwards the command's login data to the presenter's post-login navigation and returns whatever
 * that call returns.
 */
package com.evmemex.onboarding.login

class ProceedWithEmailCredentialHandler(private val presenter: LoginPagePresenter)
    : Function1<Command.ProceedWithEmailCredential, Any> {
    override fun invoke(command: Command.ProceedWithEmailCredential): Any {
        return presenter.navigateOnLoginSuccess(command.data)
    }
}
