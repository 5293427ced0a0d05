/*
 * Passes the command's social credential data to the presenter's post-login navigation and returns
 * whatever that call returns.
 */
package com.evmemex.onboarding.login

class WorkflowProceedWithSocialCredentialHandler(private val presenter: LoginPagePresenter) : (Command.ProceedWithSocialCredential) -> Any {
    override operator fun invoke(proceedWithSocialCredential: Command.ProceedWithSocialCredential): Any =
            presenter.navigateOnLoginSuccess(proceedWithSocialCredential.data)
}
