/*
 * Adds one blank email input to the end of the view state's inputs, after clearing focus on the
 * view model.
 */
package com.evmemex.document

import com.evmemex.widget.EmailInput
import io.reactivex.functions.Function

class EditDocumentClientPresenterBindEmailAdditions1(private val viewModel: EditDocumentClient.ViewModel) :
    Function<EditDocumentClient.ViewState, EditDocumentClient.ViewState> {
    override fun apply(viewState: EditDocumentClient.ViewState): EditDocumentClient.ViewState {
        viewModel.clearFocus()
        // The new identifier equals the current count, so inputs numbered 0 and 1 gain a third
        // input numbered 2, keeping identifiers equal to positions.
        val emailList = viewState.emailInputs + listOf(
                EmailInput(viewState.emailInputs.size.toLong(), "", true)
        )

        return viewState.copy(emailInputs = emailList)

    }
}
