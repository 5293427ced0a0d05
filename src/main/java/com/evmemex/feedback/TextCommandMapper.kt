/*
 * Wraps an input and its entered text into a Text command, with the first as input and the second
 * as value.
 */
package com.evmemex.feedback

import com.evmemex.feedback.FeedbackForm.FeedbackFormCommand
import com.evmemex.feedback.FeedbackForm.RenderableInput
import kotlin.Pair

internal object TextCommandMapper : (Pair<RenderableInput, String>) -> FeedbackFormCommand.Text by {
    FeedbackFormCommand.Text(input = it.first, value = it.second)
}
