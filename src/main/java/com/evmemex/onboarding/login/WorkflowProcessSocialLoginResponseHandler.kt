/*
 * Hands a social-login response command to the presenter, passing only its data, and returns the
 * presenter's SingleSource unchanged.
 */
package com.evmemex.onboarding.login

import io.reactivex.SingleSource

class WorkflowProcessSocialLoginResponseHandler(private val presenter: LoginPagePresenter) : (Command.ProcessSocialLoginResponse) -> SingleSource<out Any> {
    override operator fun invoke(action: Command.ProcessSocialLoginResponse): SingleSource<out Any> =
            presenter.processSocialLoginResponse(action.data)
}
