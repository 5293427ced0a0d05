/*
 * Handles a failed file retrieval in three steps: it tracks the error dialog, records its
 * presentation, then passes the throwable to the presenter.
 */
package com.evmemex.document.actions

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject

internal class RetrieveFileErrorHandler(
    private val presenter: DocumentActionPreviewSection.Presenter<*>,
    private val viewModel: DocumentActionPreviewSection.ViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // The ATTACHMENT_ERROR dialog trackable is provided first, so that the following Presented
        // action is recorded against it.
        presenter.dialogTrackingPresenter.provideTrackable(TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.ATTACHMENT_ERROR))
        // The size-limit error message is attached whatever the throwable is.
        presenter.dialogTrackingPresenter.trackAction(TrackingAction.Presented(), extraDataMapping = AttachmentSizeLimitTracker)
        presenter.handleRetrieveFileError(viewModel, throwable)
    }
}
