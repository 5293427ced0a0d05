/*
 * Immutable screen state for a document's actions: titles, total payable, client, due date, status
 * lozenge and optional sections.
 */
package com.evmemex.document.actions

import com.evmemex.widget.LozengeView

/**
 * CharSequence fields can carry styled text; null in markAsSentTitle, clientName, dueDate or the
 * sections means that value is absent.
 */
data class ViewState(
    val documentTitle: CharSequence,
    val totalPayable: CharSequence,

    val sendTitle: CharSequence,
    val markAsSentTitle: CharSequence?,

    val clientName: String?,
    val dueDate: CharSequence?,

    val moreSection: MoreSection?,
    val paymentSection: PaymentSection?,

    val documentStatus: LozengeView.Attribute,

    val estimateStatus: ActionItem?,
    val convertToInvoice: ActionItem,

    val showMarkDepositPaid: Boolean,

    val templateRenderingError: Boolean,
    val requiredInfoSet: Boolean
)
