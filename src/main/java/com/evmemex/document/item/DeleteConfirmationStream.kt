/*
 * For each item, builds a stream that opens the delete dialog for the presenter's document type,
 * tracks each answer through DeleteConfirmedAction, drops false answers and maps each true answer
 * back to the same item.
 */
package com.evmemex.document.item

import com.evmemex.datastore.model.Document
import com.evmemex.rx.filterTrue
import com.evmemex.tracking.trackDialogActions
import io.reactivex.ObservableSource

/**
 * Shows the delete confirmation dialog and emits the item only when deletion is confirmed.
 */
class DeleteConfirmationStream(val viewModel: DocumentItemView,
                               val presenter: DocumentItemPresenter)
    : (Document.Content.Item) -> ObservableSource<out Document.Content.Item> {
    /**
     * Tracking sits before filterTrue, so both Delete and Cancel answers are recorded before a
     * false answer is dropped.
     */
    override fun invoke(item: Document.Content.Item): ObservableSource<out Document.Content.Item> =
        viewModel.showDeleteItemConfirmationDialog(
            item,
            presenter.docType
        )
            .trackDialogActions(
                presenter.dialogTrackingPresenter,
                trackingElementAction = DeleteConfirmedAction
            )
            .filterTrue()
            .map(DeleteConfirmedItemMapper(item))
}
