/*
 * Lets a social sign-up success through only when its token's grant type is Google, so the Google
 * path sees just those events.
 */
package com.evmemex.page.deferredsignup

import com.evmemex.auth.SocialLoginHelperViewModel

import io.reactivex.functions.Predicate

internal object GoogleSuccessFilter : Predicate<DeferredSignUpPage.SocialSignUpEvent.Success> {
    override fun test(success: DeferredSignUpPage.SocialSignUpEvent.Success): Boolean {
        return success.token.grantType == SocialLoginHelperViewModel.Type.GOOGLE
    }
}
