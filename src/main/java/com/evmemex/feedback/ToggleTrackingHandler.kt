/*
 * Reads the tapped input's id from either radio button kind and reports it to the presenter's
 * tracking; a Toggle for any other input is ignored.
 */
package com.evmemex.feedback

import com.evmemex.Command
import com.evmemex.tracking.TrackingAction
import io.reactivex.Observable
import io.reactivex.ObservableSource

// Tracks radio button taps; emits no further commands
internal class ToggleTrackingHandler(private val presenter: FeedbackForm.Presenter) :
    (FeedbackForm.FeedbackFormCommand.Toggle) -> ObservableSource<out Command> {
    override fun invoke(command: FeedbackForm.FeedbackFormCommand.Toggle): ObservableSource<out Command> {

        // Plain radio buttons keep the id on source, and commented ones keep it on sauce.button;
        // other inputs yield null.
        val id = when (val input = command.input) {
            is FeedbackForm.RenderableInput.RenderableRadioButton -> input.source.inputId
            is FeedbackForm.RenderableInput.RenderbleRadioButtonWithComment -> input.sauce.button.inputId
            else -> null
        }

        id?.let { presenter.trackAction(TrackingAction.RadioTapped(it)) }

        // Completes at once without emitting anything.
        return Observable.empty()
    }
}
