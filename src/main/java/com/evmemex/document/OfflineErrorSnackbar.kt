/*
 * Sends a generic offline title and message pair to the view model's offlineErrorUi. The incoming
 * search state is ignored.
 */
package com.evmemex.document

import com.evmemex.jobs.R
import com.evmemex.uipattern.SearchState

internal class OfflineErrorSnackbar(private val viewModel: DocumentList.ViewModel) : (SearchState) -> Unit {

    override fun invoke(p1: SearchState) {
        viewModel.offlineErrorUi.accept(
                R.string.offline_state_snackbar_title.str to R.string.offline_state_snackbar_generic_message.str)
    }
}
