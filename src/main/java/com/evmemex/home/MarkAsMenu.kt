/*
 * Shows the mark-as bottom sheet for a document and pairs each selected item with the document
 * through MarkAsSelection. Exactly one of the mark-as-sent and mark-as-unsent items is visible,
 * chosen by whether the document is already sent.
 */
package com.evmemex.home

import com.evmemex.BottomSheetMenuViewModel
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.isSent
import com.evmemex.invoice2goplus.R
import io.reactivex.ObservableSource

internal class MarkAsMenu(private val viewModel: BottomSheetMenuViewModel) : (Document) -> ObservableSource<*> {
    override fun invoke(doc: Document) =
            viewModel.createMenuInstance(R.menu.home_mark_as_options)
                    .apply {
                        findItem(R.id.menu_mark_as_sent)?.isVisible = !doc.isSent
                        findItem(R.id.menu_mark_as_unsent)?.isVisible = doc.isSent
                    }
                    .let(viewModel::showBottomSheetMenu)
                    .map(MarkAsSelection(doc))
}
