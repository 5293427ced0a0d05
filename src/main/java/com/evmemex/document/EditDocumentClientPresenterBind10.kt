/*
 * Merges one edited email input into the view state by replacing the value of the list entry whose
 * identifier matches the input's identifier.
 */
package com.evmemex.document

import com.evmemex.widget.EmailInput
import io.reactivex.functions.Function

internal object EditDocumentClientPresenterBind10 : Function<Pair<EmailInput, EditDocumentClient.ViewState>, EditDocumentClient.ViewState> {
    override fun apply(pair: Pair<EmailInput, EditDocumentClient.ViewState>): EditDocumentClient.ViewState {
        return pair.let { (item, viewState) ->
            viewState.copy(
                emailInputs = viewState.emailInputs.map {
                    // Only value is copied over, and entries that do not match are kept as they
                    // are, so an unknown identifier leaves the list unchanged.
                    if (it.identifier == item.identifier) it.copy(value = item.value)
                    else it
                }
            )
        }
    }

}
