/*
 * Maps sign-up page events to view-model actions: a loading spinner, a critical banner on failure,
 * and navigation on success. Events not matched here are ignored.
 */
package com.evmemex.page.deferredsignup

import com.bluelinelabs.conductor.RouterTransaction
import com.evmemex.controller.SignUpConfirmDetailsPage
import com.evmemex.invoice2goplus.R

internal class DeferredSignUpEventHandler(
    private val outer: DeferredSignUpViewModel
) : (DeferredSignUpPage.Event) -> Unit {
    override fun invoke(it: DeferredSignUpPage.Event) {
        when (it) {
            is DeferredSignUpPage.Event.Loading -> {
                outer.showLoading()
            }

            is DeferredSignUpPage.Event.SignupFailed -> {
                outer.hideLoading()
                // The banner is hidden each time the observable returned by showBanner emits. It
                // uses the critical alert colour and a close icon.
                outer.showBanner(
                    message = it.message,
                    backgroundColor = R.color.colorAlertCritical,
                    icon = com.zopim.android.sdk.R.drawable.ic_close_black_24dp
                ).subscribe {
                    outer.hideBanner()
                }
            }

            is DeferredSignUpPage.Event.SignupSuccess -> {
                outer.hideLoading()
                // When setupCompany is set, the top controller is replaced by the confirm-details
                // page in deferred mode, so back does not return here. Otherwise the host activity
                // is finished, or nothing happens if it is null.
                if (it.setupCompany) {
                    outer.controller.router.replaceTopController(
                        RouterTransaction.with(
                            SignUpConfirmDetailsPage.Controller.create(
                                isDeferred = true
                            )
                        )
                    )
                } else {
                    outer.controller.activity?.finish()
                }
            }

            else -> {}
        }
    }
}
