/*
 * Turns the form's loading side effects into show or hide calls on the view model.
 */
package com.evmemex.feedback

import com.evmemex.feedback.FeedbackForm.SideEffect
import com.evmemex.feedback.FeedbackForm.SideEffect.HideLoading
import com.evmemex.feedback.FeedbackForm.SideEffect.ShowLoading

internal class SideEffectHandler(
    private val viewModel: FeedbackFormControllerViewModel,
) : (SideEffect) -> Unit by {
    /**
     * Only HideLoading and ShowLoading lead to a call here.
     */
    when (it) {
        is HideLoading -> viewModel.hideLoading()
        is ShowLoading -> viewModel.showLoading()
    }
}
