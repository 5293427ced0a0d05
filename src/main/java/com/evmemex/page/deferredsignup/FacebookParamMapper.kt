/*
 * Builds Facebook demo-to-trial parameters from a social sign-up success, passing the token value
 * and the email, which becomes empty when null.
 */
package com.evmemex.page.deferredsignup

import com.evmemex.network.DemoToTrialParam

import io.reactivex.functions.Function

internal object FacebookParamMapper : Function<DeferredSignUpPage.SocialSignUpEvent.Success, DemoToTrialParam.Facebook> {
    override fun apply(it: DeferredSignUpPage.SocialSignUpEvent.Success): DemoToTrialParam.Facebook {
        return DemoToTrialParam.Facebook(it.token.email.orEmpty(), it.token.token)
    }

}
