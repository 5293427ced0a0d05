/*
 * Draws a form state onto the survey page: it sets the title and subtitle, sets the submit
 * button's text and makes it visible, then passes the state's questions to the adapter.
 */
package com.evmemex.feedback

import android.view.View
import com.evmemex.app.databinding.PageFeedbackSurveyBinding
import com.evmemex.feedback.FeedbackForm.State

/**
 * Requires the controller's binding to be a PageFeedbackSurveyBinding; any other binding throws
 * ClassCastException on the first line.
 */
internal class RenderViewStateHandler(
    private val controller: FeedbackForm.Controller,
) : (State) -> Unit by {
    (controller.viewBinding as PageFeedbackSurveyBinding).feedbackTitle.setText(it.title)
    (controller.viewBinding as PageFeedbackSurveyBinding).feedbackSubtitle.setText(it.subtitle)
    (controller.viewBinding as PageFeedbackSurveyBinding).submitButton.onData(it.actionText)
    (controller.viewBinding as PageFeedbackSurveyBinding).submitButton.visibility = View.VISIBLE
    controller.adapter.updateData(it.questions)
}
