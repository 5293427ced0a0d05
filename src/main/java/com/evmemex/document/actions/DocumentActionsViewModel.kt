/*
 * Merges many action view model interfaces into one contract for the document screen. It adds the
 * screen's own click streams, a ViewState render consumer and Conductor controller change events.
 */
package com.evmemex.document.actions

import com.bluelinelabs.conductor.ControllerChangeType
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.ViewModel
import com.evmemex.datastore.model.DocumentType
import com.evmemex.document.MarkAsSentViewModel
import com.evmemex.document.PaymentReceiptsViewModel
import com.evmemex.payments.PaymentOptionsDialogViewModel
import com.evmemex.uipattern.DeleteViewModel

import io.reactivex.Observable

/**
 * Interface defining the view model defining the actions for a Document displayed in a screen.
 */
interface DocumentActionsViewModel : ViewModel, LoadingViewModel, ErrorViewModel,
        DocumentSendViewModel, DeleteViewModel, PaymentOptionsDialogViewModel,
        PaymentReceiptsViewModel, ConfirmExitViewModel,
        DocumentSendAction.ViewModel, DocumentDeleteAction.ViewModel, DocumentMoreAction.ViewModel,
        DocumentRecurringAction.ViewModel, DocumentEstimateAction.ViewModel,
        DocumentLegacyPdfAction.ViewModel, DocumentActionPreviewSection.ViewModel,
        MarkAsSentViewModel {
    val doneClicks: Observable<Unit>
    val editClicks: Observable<Unit>
    /**
     * Receives ViewState values to draw, while the Observable members carry user events outward.
     */
    val render: Consumer<ViewState>
    val markDepositAsPaidClicks: Observable<Unit>
    /**
     * Unlike the Unit click streams, this and the other Int streams emit a number with each click.
     * Its meaning is set by whatever emits it.
     */
    val recordPaymentClicks: Observable<Int>
    val markAsFullyPaidClicks: Observable<Int>
    /**
     * A function rather than a stream: each call takes the document type and returns its own
     * Observable<Unit>.
     */
    fun showOfflinePartialDialog(docType: DocumentType): Observable<Unit>
    val chargeCardClicks: Observable<Int>
    val sendReceiptClicks: Observable<Unit>
    /**
     * Emits Conductor controller change types so subscribers can react to screen transitions.
     */
    val controllerChange: Observable<ControllerChangeType>
    val showQrCodeClicks: Observable<Int>
    val templateRenderingErrorClicks: Observable<Unit>
    val transactionHistoryClicks: Observable<Unit>
}
