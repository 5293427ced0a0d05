/*
 * Turns a stored feedback form entity into a RenderForm command that carries only its form field.
 */
package com.evmemex.feedback

import com.evmemex.datastore.model.FeedbackFormEntity

internal object RenderFormMapper :
    (FeedbackFormEntity) -> FeedbackForm.FeedbackFormCommand.RenderForm {
    override fun invoke(form: FeedbackFormEntity) = FeedbackForm.FeedbackFormCommand.RenderForm(
        form.form
    )
}
