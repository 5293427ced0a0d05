package com.evmemex.document.markaspaid

import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.Settings

/**
 * Decides the initial state of the mark-as-paid "send receipt" switch.
 */
internal object SendDocumentPredicate {

    /**
     * True only when the company has payment receipts switched on and the invoice has a billing
     * email to send the receipt to.
     */
    fun shouldAutoSend(settings: Settings, invoice: Invoice): Boolean =
        settings.content.companySettings.paymentReceipts == CompanySettings.ReceiptsToggle.ON &&
            !invoice.content.billing.email.isNullOrEmpty()
}
