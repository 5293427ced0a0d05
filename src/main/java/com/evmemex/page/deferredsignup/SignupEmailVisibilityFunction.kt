/*
 * Decides whether a sign-up tap should go on or first reveal the email credentials form. It
 * returns true only when the credentials are already visible.
 */
package com.evmemex.page.deferredsignup

import android.view.View
import androidx.transition.TransitionManager
import com.evmemex.Ui
import com.evmemex.app.databinding.PageNormalSignupBinding
import com.evmemex.widget.showKeyboard
import io.reactivex.functions.Function

internal class SignupEmailVisibilityFunction(
    private val outer: DeferredSignUpViewModel
) : Function<Unit, Boolean> {
    override fun apply(it: Unit): Boolean {
        val normalSignUpBinding = (outer.controller.dataBinding as PageNormalSignupBinding)
        if (normalSignUpBinding.credentials.visibility == View.VISIBLE) {
            return true
        } else {
            // When the form is GONE, it is faded in and the email field takes focus with the
            // keyboard shown. A delayed scroll is also queued, and false is returned. When the
            // form is INVISIBLE, false is returned and nothing changes.
            if (normalSignUpBinding.credentials.visibility == View.GONE) {
                TransitionManager.beginDelayedTransition(normalSignUpBinding.coordinatorLayout)
                normalSignUpBinding.credentials.visibility = View.VISIBLE
                normalSignUpBinding.email.requestFocus()
                normalSignUpBinding.email.showKeyboard()

                // The scroll waits for scrollDelayDuration and then reads the binding again. The
                // target y is content height minus the secondary action's bottom, so 2000 minus
                // 1800 scrolls to 200.
                Ui.post(outer.controller.scrollDelayDuration) {
                    val binding = (outer.controller.dataBinding as PageNormalSignupBinding)
                    binding.scrollView.smoothScrollTo(
                        0,
                        binding.content.height - binding.secondaryAction.bottom
                    )
                }
            }
        }
        return false
    }
}
