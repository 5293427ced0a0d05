package com.evmemex.onboarding.login

import com.evmemex.datastore.GlobalPref

import io.reactivex.Single

/**
 * No default is passed to toSingle here, unlike MfaRequiredHandler, so absent PreRegInfo is not
 * mapped to a flag.
 */
class PreRegInfoToPhoneNumberReset(
        private val presenter: LoginPagePresenter) : (Command.InitPrefs) -> Single<Command.UpdatePhoneNumberReset> {
    override fun invoke(command: Command.InitPrefs) =
            presenter.globalPref.get(GlobalPref.PreRegInfo)
                    .map(WorkflowSelfServeResetFeatureMapper)
                    .toSingle()
                    .map(WorkflowSelfServeResetCommandMapper)
}
