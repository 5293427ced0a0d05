/*
 * Holds the mark-as-paid screen state and derives the selected payment method and the ordered rows
 * to display.
 */
package com.evmemex.document.markaspaid

import com.evmemex.ViewState
import com.evmemex.invoice2goplus.R

data class MarkAsPaidState constructor(
    private val total: CharSequence = "",
    val sendReceipt: Boolean = false,
    val paymentOptions: List<MarkAsPaidItem.PaymentOption> = emptyList(),
    val note: String? = null
) : ViewState {

    /**
     * Takes the first checked option only, and is null when no option is checked or the list is
     * empty.
     */
    val selectedPaymentMethod: String? = paymentOptions.firstOrNull { it.checked }?.method?.toString()

    // Without payment options only the header and the payment section are shown
    val displayItems: List<MarkAsPaidItem> =
        if (paymentOptions.isEmpty()) listOf(
            MarkAsPaidItem.Header(total),
            MarkAsPaidItem.Section(R.string.mark_as_paid_payment_section)
        ) else listOf(
            MarkAsPaidItem.Header(total),
            MarkAsPaidItem.Section(R.string.mark_as_paid_payment_section)
        ) + paymentOptions + listOf(
            MarkAsPaidItem.NoteInputText,
            MarkAsPaidItem.Section(R.string.mark_as_paid_send_receipt_title),
            MarkAsPaidItem.SendReceiptOption(sendReceipt),
            MarkAsPaidItem.PreviewEmailAction
        )
}
