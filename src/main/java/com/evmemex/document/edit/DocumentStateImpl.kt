package com.evmemex.document.edit

import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageEditDocumentBinding
import com.evmemex.datastore.model.DocumentType
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.invoice2goplus.R
import com.evmemex.uipattern.documentFetchingFailureText
import com.evmemex.uipattern.documentSavingInvalidDepositText

import io.reactivex.Observable

class DocumentStateImpl(
    private val controller: EditDocument.Controller,
    private val dataBinding: PageEditDocumentBinding
) : DocumentViewModels.State {

    /**
     * checkNotNull throws if the controller has no activity. map {} drops the dialog result so
     * callers only see the dismissal.
     */
    override
    fun showOfflinePartialDialog(docType: DocumentType) =
        checkNotNull(controller.activity)
            .showConfirmationDialog(
                null,
                docType.documentFetchingFailureText,
                StringInfo(R.string.ok)
            ).map {}

    /**
     * Uses the same fetching-failure text as the partial-document dialog.
     */
    override
    fun showFetchTimeoutDialog(docType: DocumentType) =
        checkNotNull(controller.activity)
            .showConfirmationDialog(
                null,
                docType.documentFetchingFailureText,
                StringInfo(R.string.ok)
            ).map {}

    /**
     * The result is not mapped, so callers can tell which of the two buttons was chosen.
     */
    override
    fun showInvalidDepositDialog(docType: DocumentType) =
        checkNotNull(controller.activity)
            .showConfirmationDialog(
                StringInfo(R.string.deposit_document_saving_error_title),
                docType.documentSavingInvalidDepositText,
                StringInfo(R.string.deposit_saving_error_positive), StringInfo(R.string.deposit_saving_error_negative)
            )

    // Emits the previous value and marks the offline message as shown right away.
    override
    /**
     * The first call returns the stored flag and every later call returns true. The flag lives on
     * the controller, not on this object.
     */
    fun hasShownOfflineMessage(): Observable<Boolean> {
        val currentValue = controller.hasShownOfflineMessage
        controller.hasShownOfflineMessage = true
        return Observable.just(currentValue)
    }

    override
    fun scrollToItemIndex(index: Int) {
        dataBinding.elementsList.smoothScrollToPosition(index)
    }
}
