/*
 * Carries the count of abandoned invoices and the first one's id, and maps them into a home-screen
 * educational panel with a single call-to-action button.
 */
package com.evmemex.home.abandonedinvoice.data

import com.evmemex.StringInfo
import com.evmemex.jobs.R
import com.evmemex.invoice2goplus.R as PlusR
import com.evmemex.rebar.ui.components.ImageSource
import com.evmemex.rebar.ui.components.message.EducationalPanelData

data class AbandonedInvoiceData(
        val invoiceCount: Int,
        val firstInvoiceId: String
) {

    /**
     * A count over 10 gets one fixed title; otherwise, e.g. 3, the count picks the plural form and
     * also fills it.
     */
    fun toHomeEducationPanel(): EducationalPanelData {
        return EducationalPanelData(
                image = ImageSource.Resource(R.drawable.ic_notifications_none_black_24dp),
                title =
                if (invoiceCount > 10) StringInfo(PlusR.string.abandoned_invoice_card_title_many)
                else StringInfo(PlusR.plurals.abandoned_invoice_card_title_default, invoiceCount, quantity = invoiceCount),
                description = "",
                positiveButton = StringInfo(PlusR.string.abandoned_invoice_card_cta),
                negativeButton = null
        )
    }
}
