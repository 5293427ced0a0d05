/*
 * Hands a social-login result command to the presenter by passing its result, and returns the
 * SingleSource the presenter produces.
 */
package com.evmemex.onboarding.login

import io.reactivex.SingleSource

class WorkflowProcessSocialLoginResultHandler(private val presenter: LoginPagePresenter) : (Command.ProcessSocialLoginResult) -> SingleSource<out Any> {
    override operator fun invoke(action: Command.ProcessSocialLoginResult): SingleSource<out Any> =
            presenter.processSocialLoginResult(action.result)
}
