/*
 * Turns an input paired with a Unit event into a Toggle command whose value is always true.
 */
package com.evmemex.feedback

import com.evmemex.feedback.FeedbackForm.FeedbackFormCommand.Toggle
import com.evmemex.feedback.FeedbackForm.RenderableInput
import kotlin.Pair

internal object ToggleCommandMapper : (Pair<RenderableInput, Unit>) -> Toggle by {
    Toggle(input = it.first, value = true)
}
