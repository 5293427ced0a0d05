/*
 * Maps each rendered form input to its Long id.
 */
package com.evmemex.feedback

import com.evmemex.feedback.FeedbackForm.RenderableInput

internal object FeedbackFormItemIdSelector : (RenderableInput) -> Long by {
    it.id
}
