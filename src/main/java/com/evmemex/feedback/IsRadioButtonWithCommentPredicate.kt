/*
 * Tests whether a rendered form input is the radio button variant that carries a comment, using a
 * type check.
 */
package com.evmemex.feedback

import com.evmemex.feedback.FeedbackForm.RenderableInput
import com.evmemex.feedback.FeedbackForm.RenderableInput.RenderbleRadioButtonWithComment

internal object IsRadioButtonWithCommentPredicate : (RenderableInput) -> Boolean by {
    it is RenderbleRadioButtonWithComment
}
