/*
 * Turns an MFA-required command into a verify-screen navigation effect. It reads stored
 * pre-registration info, converts its features into three flags, and combines them with the
 * command's token and email.
 */
package com.evmemex.onboarding.login

import com.evmemex.datastore.GlobalPref

import io.reactivex.Single

class MfaRequiredHandler(private val presenter: LoginPagePresenter) :
        Function1<Command.MfaRequired, Single<ViewEffect.NavigateToMfaVerify>> {

    override fun invoke(mfaRequiredCommand: Command.MfaRequired): Single<ViewEffect.NavigateToMfaVerify> {
        // Without stored pre-registration info all feature flags default to false.
        return presenter.globalPref.get(GlobalPref.PreRegInfo)
                .map(PreRegFeaturesToFlags)
                .toSingle(Triple(false, false, false))
                .map(MfaRequiredToVerifyEffect(mfaRequiredCommand))
    }
}
