/*
 * Hides the loading indicator once a document arrives and ignores the document; the cast throws
 * unless the view model implements LoadingViewModel.
 */
package com.evmemex.document

import com.evmemex.LoadingViewModel
import com.evmemex.datastore.model.Document
import com.evmemex.uipattern.MessagingViewModel

class HideLoadingOnSuccess(private val viewModel: MessagingViewModel) : (Document) -> Unit {
    override fun invoke(document: Document) = (viewModel as LoadingViewModel).hideLoading()
}
