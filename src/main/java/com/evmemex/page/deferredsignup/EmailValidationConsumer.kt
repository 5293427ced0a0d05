/*
 * Re-runs input validation on the email field whenever a Boolean arrives, whatever its value, with
 * fresh tracking info.
 */
package com.evmemex.page.deferredsignup

import android.view.View
import com.evmemex.app.databinding.PageNormalSignupBinding
import io.reactivex.functions.Consumer

internal class EmailValidationConsumer(
    private val outer: DeferredSignUpViewModel
) : Consumer<Boolean> {
    override fun accept(it: Boolean) {
        val trackingInfo = outer.generateTrackingInfo()
        // The cast assumes the controller's binding is a PageNormalSignupBinding.
        val fields = with (outer.controller.dataBinding as PageNormalSignupBinding) {
            arrayOf<View>(email)
        }
        outer.validateInputs(fields, trackingInfo)
    }
}
