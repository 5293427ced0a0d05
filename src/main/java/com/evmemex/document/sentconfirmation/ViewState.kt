/*
 * The firstInvoice flag selects the first-invoice title and animation, and cta2Label defaults to
 * the invoices label.
 */
package com.evmemex.document.sentconfirmation

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R

internal data class ViewState(
    val firstInvoice: Boolean = false,
    val cta2Label: CharSequence = StringInfo(R.string.doc_sent_confirmation_cta_invoices)
) : com.evmemex.ViewState
