/*
 * Maps each rendered form input to its own Int view type.
 */
package com.evmemex.feedback

import com.evmemex.feedback.FeedbackForm.RenderableInput

internal object FeedbackFormViewTypeSelector : (RenderableInput) -> Int by {
    it.viewType
}
