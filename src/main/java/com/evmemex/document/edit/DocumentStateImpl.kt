/*
 * Implements the State view model by delegating to EditDocument.Controller and the page's data
 * binding. Each dialog method needs controller.activity to be non-null, because checkNotNull
 * throws IllegalStateException otherwise. The save state moves to EDITING through toggleEdit and
 * to SAVED through processSave. hasShownOfflineMessage reads a controller flag and also sets it.
 */
package com.evmemex.document.edit

import com.evmemex.StringInfo
import com.evmemex.Consumer
import com.evmemex.app.databinding.PageEditInvoiceBinding
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.rx.RxUi
import com.evmemex.datastore.model.DocumentType
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.invoice2goplus.R
import com.evmemex.uipattern.documentFetchingFailureText
import com.evmemex.uipattern.documentSavingInvalidDepositText

import io.reactivex.Observable

class DocumentStateImpl(
    private val controller: EditDocument.Controller,
    private val dataBinding: PageEditInvoiceBinding
) : DocumentViewModels.State {

    override
    /**
     * The offline-partial and fetch-timeout dialogs use the same text and OK button. map {} turns
     * any dialog result into Unit, so callers only learn that the dialog emitted.
     */
    fun showOfflinePartialDialog(docType: DocumentType) =
        checkNotNull(controller.activity)
            .showConfirmationDialog(
                null,
                docType.documentFetchingFailureText,
                StringInfo(R.string.ok)
            ).map {}

    override
    fun showFetchTimeoutDialog(docType: DocumentType) =
        checkNotNull(controller.activity)
            .showConfirmationDialog(
                null,
                docType.documentFetchingFailureText,
                StringInfo(R.string.ok)
            ).map {}

    override
    /**
     * This dialog has no map, unlike the two above, so its result reaches the caller unchanged.
     */
    fun showInvalidDepositDialog(docType: DocumentType) =
        checkNotNull(controller.activity)
            .showConfirmationDialog(
                StringInfo(R.string.deposit_document_saving_error_title),
                docType.documentSavingInvalidDepositText,
                StringInfo(R.string.deposit_saving_error_positive), StringInfo(R.string.deposit_saving_error_negative)
            )

    // Emits the previous value and marks the offline message as shown right away.
    override
    fun hasShownOfflineMessage(): Observable<Boolean> {
        val currentValue = controller.hasShownOfflineMessage
        // The flag is set when the method is called, not on subscription. A call whose Observable
        // is never subscribed still marks the message as shown: the first call gives false, and
        // every later call gives true.
        controller.hasShownOfflineMessage = true
        return Observable.just(currentValue)
    }

    /**
     * The getter reads the controller on every access, so it follows preview changes.
     */
    override val isInPreview: Boolean
        get() = controller.isPreviewing

    /**
     * This is evaluated once at construction, and the same object is returned on every read; the
     * same holds for currentSaveState.
     */
    override val onSaveStateChanges = controller.saveStateChanges()

    override val currentSaveState = controller.currentSaveState()

    /**
     * Any emission switches the page into editing before passing through.
     */
    override fun <T> Observable<T>.toggleEdit(): Observable<T> =
        doOnNext { controller.updateSaveState(DocumentViewModels.SaveState.EDITING) }

    /**
     * Every accept sets SAVED, whatever the current state is.
     */
    override val processSave: Consumer<Unit> =
        RxUi.ui { controller.updateSaveState(DocumentViewModels.SaveState.SAVED) }

    /**
     * The page reads the document from the presenter's own streams, so a supplied stream is unused.
     */
    override fun setDocumentStream(stream: Observable<Document>) {}

    /**
     * Nothing in this version reads the read-only processing data back.
     */
    override val provideReadOnlyProcessingData: Consumer<Triple<EditDocument.Features, CanvasDao, (Any, Any) -> Unit>> =
        Consumer.empty()

    override
    fun scrollToItemIndex(index: Int) {
        // The index goes to the list unchecked and scrolls with animation.
        dataBinding.elementsList.smoothScrollToPosition(index)
    }
}
