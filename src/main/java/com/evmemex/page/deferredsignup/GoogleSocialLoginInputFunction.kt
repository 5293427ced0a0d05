/*
 * Maps each Unit emission to a Google-type SocialLoginInput, turning a click stream into a login
 * request.
 */
package com.evmemex.page.deferredsignup

import com.evmemex.auth.SocialLoginHelperViewModel
import com.evmemex.auth.SocialLoginInput
import io.reactivex.functions.Function

internal object GoogleSocialLoginInputFunction : Function<Unit,  SocialLoginInput> {
    override fun apply(it: Unit) = SocialLoginInput(type = SocialLoginHelperViewModel.Type.GOOGLE)
}
