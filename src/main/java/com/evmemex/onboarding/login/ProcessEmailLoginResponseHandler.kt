/*
 * Delegates an email login response command to the presenter and returns the presenter's
 * SingleSource unchanged as this handler's result.
 */
package com.evmemex.onboarding.login

import io.reactivex.SingleSource

class ProcessEmailLoginResponseHandler(private val presenter: LoginPagePresenter)
    : Function1<Command.ProcessEmailLoginResponse, SingleSource<out Any>> {
    override fun invoke(command: Command.ProcessEmailLoginResponse): SingleSource<out Any> {
        return presenter.processEmailLoginResponse(command.data)
    }


}
