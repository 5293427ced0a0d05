/*
 * Picks the email template for a document type or statement from the company email defaults. When
 * useDefault is set, defaultEmail wins for every type. Otherwise each listed type gets its own
 * template, and any other Emailable falls back to defaultEmail; the result may be null.
 */
package com.evmemex.datastore.model

fun CompanySettings.EmailDefaults.getEmailTemplateFor(emailType: Emailable): CompanySettings.EmailTemplate? {
    return when {
        this.useDefault -> this@getEmailTemplateFor.defaultEmail
        emailType == DocumentType.INVOICE -> this.invoice
        emailType == DocumentType.ESTIMATE -> this.estimate
        emailType == DocumentType.CREDIT_MEMO -> this.creditMemo
        emailType == DocumentType.PURCHASE_ORDER -> this.purchaseOrder
        emailType == NonDocumentType.STATEMENT -> this.statement
        else -> this.defaultEmail
    }
}
