/*
 * Runs on each radio button click of a row: for an input that carries a comment, it opens the
 * keyboard on that row's comment field and collapses the page's app bar, and it does nothing for
 * other inputs.
 */
package com.evmemex.feedback

import com.evmemex.app.databinding.ListItemLeftRadioButtonBinding
import com.evmemex.app.databinding.PageFeedbackSurveyBinding
import com.evmemex.feedback.FeedbackForm.RenderableInput
import com.evmemex.widget.showKeyboard

internal class ShowKeyboardOnToggle(
    private val item: RenderableInput,
    private val binding: ListItemLeftRadioButtonBinding,
    private val controller: FeedbackForm.Controller,
) : (Unit) -> Unit by {
    if (item is RenderableInput.RenderbleRadioButtonWithComment) {
        binding.comment.showKeyboard()
        (controller.viewBinding as PageFeedbackSurveyBinding).appbar.setExpanded(false)
    }
}
