/*
 * On each signup success, sets the result of the presenter held by the given ConvertToTrialMapper
 * to SUCCESS.
 */
package com.evmemex.page.deferredsignup

import io.reactivex.functions.Consumer

internal class SignupSuccessConsumer(val mapper: ConvertToTrialMapper) : Consumer<DeferredSignUpPage.Event.SignupSuccess> {
    override fun accept(success: DeferredSignUpPage.Event.SignupSuccess) {
        mapper.presenter.setResult("SUCCESS")
    }
}
