/*
 * Maps any trigger, whose value is ignored, to a signup failure event carrying the offline
 * snackbar title, so every emission yields the same failure.
 */
package com.evmemex.page.deferredsignup

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R

import io.reactivex.functions.Function

internal object OfflineSignUpFailureMapper : Function<Any, DeferredSignUpPage.Event.SignupFailed> {
    override fun apply(trigger: Any): DeferredSignUpPage.Event.SignupFailed {
        return DeferredSignUpPage.Event.SignupFailed(
                StringInfo(R.string.offline_state_snackbar_title)
        )
    }
}
