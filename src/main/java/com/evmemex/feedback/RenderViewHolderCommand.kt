/*
 * Hands each adapter item to the view model's adapter for rendering and produces no form command.
 */
package com.evmemex.feedback

import com.evmemex.feedback.FeedbackForm.FeedbackFormCommand
import com.evmemex.feedback.FeedbackForm.RenderableInput
import com.evmemex.widget.AdapterItem2
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class RenderViewHolderCommand(
    private val viewModel: FeedbackFormControllerViewModel,
) : (AdapterItem2<RenderableInput>) -> ObservableSource<out FeedbackFormCommand> by {
    viewModel.adapterVM.renderViewHolder(it)
    /**
     * Completes at once without emitting, so rendering never feeds a command back into the form.
     */
    Observable.empty()
}
