/*
 * Gates a stream on the result of validateInputs, given fresh tracking info and an empty field
 * array.
 */
package com.evmemex.page.deferredsignup

import android.view.View
import io.reactivex.functions.Predicate

internal class SignupEmailValidationPredicate(
    private val outer: DeferredSignUpViewModel
) : Predicate<Any> {
    override fun test(it: Any): Boolean {
        val trackingInfo = outer.generateTrackingInfo()
        val fields = emptyArray<View>()
        return outer.validateInputs(fields, trackingInfo)
    }
}
