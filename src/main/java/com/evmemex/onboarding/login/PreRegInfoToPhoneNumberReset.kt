package com.evmemex.onboarding.login

import com.evmemex.datastore.GlobalPref

import io.reactivex.Single

/**
 * As in MfaRequiredHandler, absent PreRegInfo defaults to false, so reset is not offered.
 */
class PreRegInfoToPhoneNumberReset(
        private val presenter: LoginPagePresenter) : (Command.InitPrefs) -> Single<Command.UpdatePhoneNumberReset> {
    override fun invoke(command: Command.InitPrefs) =
            presenter.globalPref.get(GlobalPref.PreRegInfo)
                    .map(WorkflowSelfServeResetFeatureMapper)
                    .toSingle(false)
                    .map(WorkflowSelfServeResetCommandMapper)
}
