/*
 * Maps each sign-up page event to view model UI calls: loading, success, or on failure a logged
 * warning, hidden loading and an error banner.
 */
package com.evmemex.page.deferredsignup

import com.evmemex.invoice2goplus.R
import timber.log.Timber

internal class InContextRenderEventFunction(val viewModel: InContextViewModel) : (DeferredSignUpPage.Event) -> Unit {
    override fun invoke(event: DeferredSignUpPage.Event) {
        when (event) {
            is DeferredSignUpPage.Event.Loading -> viewModel.showLoading()
            is DeferredSignUpPage.Event.SignupSuccess -> viewModel.signupSuccess()
            is DeferredSignUpPage.Event.SignupFailed -> {
                Timber.w(event.cause, "Failed to login")
                viewModel.delegatedHideLoading()
                // Hides the banner each time the Observable returned by showBanner emits.
                viewModel.showBanner(event.message, R.color.colorAlertCritical, R.drawable.ic_close_black_24dp).subscribe {
                    viewModel.hideBanner()
                }
            }
        }
    }
}
