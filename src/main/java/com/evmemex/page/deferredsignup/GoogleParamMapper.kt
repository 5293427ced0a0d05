/*
 * Builds Google demo-to-trial parameters from a social sign-up success, passing the token value
 * and the email, which becomes empty when null.
 */
package com.evmemex.page.deferredsignup

import com.evmemex.network.DemoToTrialParam

import io.reactivex.functions.Function

internal object GoogleParamMapper : Function<DeferredSignUpPage.SocialSignUpEvent.Success, DemoToTrialParam.Google> {
    override fun apply(it: DeferredSignUpPage.SocialSignUpEvent.Success): DemoToTrialParam.Google {
        return DemoToTrialParam.Google(it.token.email.orEmpty(), it.token.token)
    }
}
