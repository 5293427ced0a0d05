/*
 * Turns a failed social sign-up into a signup failure event that carries the same message.
 */
package com.evmemex.page.deferredsignup

import io.reactivex.functions.Function

internal object SocialFailureMapper: Function<DeferredSignUpPage.SocialSignUpEvent.Failed, DeferredSignUpPage.Event.SignupFailed> {
    override fun apply(failure: DeferredSignUpPage.SocialSignUpEvent.Failed)
        = DeferredSignUpPage.Event.SignupFailed(failure.message)
}
