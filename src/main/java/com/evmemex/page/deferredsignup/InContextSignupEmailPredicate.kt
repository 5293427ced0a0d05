/*
 * Passes any value only when validateInputs, given no views and fresh tracking info, returns true.
 */
package com.evmemex.page.deferredsignup

import io.reactivex.functions.Predicate

internal class InContextSignupEmailPredicate(val viewModel: InContextViewModel) : Predicate<Any> {
    override fun test(value: Any) = viewModel.validateInputs(
            views = arrayOf(),
            trackingInfo = viewModel.generateTrackingInfo()
    )
}
