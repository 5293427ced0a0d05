/*
 * Models each row of the mark-as-paid list as a sealed item carrying its view type and a stable
 * ID, and MarkAsPaidState builds the ordered rows from these items.
 */
package com.evmemex.document.markaspaid

sealed class MarkAsPaidItem(val viewType: MarkAsPaidViewType, val stableID: Int) {
    
    data class Header(val title: CharSequence) : MarkAsPaidItem(MarkAsPaidViewType.HEADER, 1)
    /**
     * Reuses the title's resource ID as the stable ID, so each distinct title gets its own ID.
     */
    data class Section(val title: Int) : MarkAsPaidItem(MarkAsPaidViewType.SECTION, title)
    /**
     * The stable ID is the hash of the method text, so equal text gives the same ID whatever the
     * checked flag is.
     */
    data class PaymentOption constructor(val method: CharSequence, val checked: Boolean) :
        MarkAsPaidItem(MarkAsPaidViewType.PAYMENT_OPTION, method.hashCode())
    object NoteInputText : MarkAsPaidItem(MarkAsPaidViewType.NOTE_INPUT_TEXT, 2)
    data class SendReceiptOption(val checked: Boolean) : MarkAsPaidItem(MarkAsPaidViewType.SEND_RECEIPT_OPTION, 3)
    object PreviewEmailAction : MarkAsPaidItem(MarkAsPaidViewType.PREVIEW_EMAIL_ACTION, 4)
}
