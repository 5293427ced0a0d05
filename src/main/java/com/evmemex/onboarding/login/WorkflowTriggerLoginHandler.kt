/*
 * Handles a login trigger by first tracking the chosen provider and then returning the presenter's
 * prerequisite check for that same provider.
 */
package com.evmemex.onboarding.login

import io.reactivex.SingleSource

class WorkflowTriggerLoginHandler(private val presenter: LoginPagePresenter) : (Command.TriggerLogin) -> SingleSource<out Any> {
    override operator fun invoke(triggerLogin: Command.TriggerLogin): SingleSource<out Any> {
        presenter.trackLoginProvider(triggerLogin.provider)
        return presenter.checkLoginPrerequisite(triggerLogin.provider)
    }
}
