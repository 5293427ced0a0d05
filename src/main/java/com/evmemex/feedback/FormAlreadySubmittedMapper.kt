/*
 * Ignores the entity's contents and maps any loaded form to FormAlreadySubmitted.
 */
package com.evmemex.feedback

import com.evmemex.Command
import com.evmemex.datastore.model.FeedbackFormEntity

internal object FormAlreadySubmittedMapper :
    (FeedbackFormEntity) -> Command {
    override fun invoke(feedbackFormEntity: FeedbackFormEntity) = FeedbackForm.FeedbackFormCommand.FormAlreadySubmitted
}
