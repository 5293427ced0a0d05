/*
 * Maps each Unit event to the Submit command value.
 */
package com.evmemex.feedback

import com.evmemex.feedback.FeedbackForm.FeedbackFormCommand
import kotlin.Unit

internal object SubmitCommandMapper : (Unit) -> FeedbackFormCommand.Submit by {
    FeedbackFormCommand.Submit
}
