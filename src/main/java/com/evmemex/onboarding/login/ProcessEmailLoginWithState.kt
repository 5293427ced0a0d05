/*
 * Starts email login through the presenter after replacing the data's email and password with the
 * values currently held in the view state.
 */
package com.evmemex.onboarding.login

import io.reactivex.SingleSource

class ProcessEmailLoginWithState(private val presenter: LoginPagePresenter) : (Pair<EmailLoginData, ViewState>) -> SingleSource<out Any> {
    override fun invoke(input: Pair<EmailLoginData, ViewState>): SingleSource<out Any> {
        val (data, viewState) = input
        return presenter.processEmailLogin(data.copy(
                email = viewState.email,
                password = viewState.password));
    }
}
