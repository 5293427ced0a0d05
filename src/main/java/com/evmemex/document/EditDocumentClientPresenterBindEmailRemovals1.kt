/*
 * Removes one email input from the view state, after clearing focus, and renumbers the remaining
 * inputs so identifiers run from zero.
 */
package com.evmemex.document

import com.evmemex.widget.EmailInput
import io.reactivex.functions.Function

class EditDocumentClientPresenterBindEmailRemovals1(private val viewModel: EditDocumentClient.ViewModel) :
    Function<Pair<EmailInput, EditDocumentClient.ViewState>, EditDocumentClient.ViewState> {
    override fun apply(pair: Pair<EmailInput, EditDocumentClient.ViewState>): EditDocumentClient.ViewState {
        val (email, viewState) = pair
        viewModel.clearFocus()
        // Matching is by identifier, not by position or text. With ids 0, 1 and 2, removing 1
        // leaves 0 and 2, which then become 0 and 1.
        val emailList = viewState.emailInputs.filter { it.identifier != email.identifier }
        // renumber the remaining inputs so identifiers match their positions

        val newIndex = emailList.mapIndexed { index, it ->
            it.copy(identifier = index.toLong())
        }
        return viewState.copy(emailInputs = newIndex)
    }
}
