/*
 * Picks which stored email template a company uses for a given kind of email.
 */
package com.evmemex.clientcomms.extensions

import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Emailable
import com.evmemex.datastore.model.NonDocumentType

fun CompanySettings.EmailDefaults.getEmailTemplateFor(emailType: Emailable): CompanySettings.EmailTemplate? =
    when {
        // useDefault overrides every type; any type without its own branch below also falls back
        // to defaultEmail.
        useDefault -> defaultEmail
        emailType == DocumentType.INVOICE -> invoice
        emailType == DocumentType.ESTIMATE -> estimate
        emailType == DocumentType.CREDIT_MEMO -> creditMemo
        emailType == DocumentType.PURCHASE_ORDER -> purchaseOrder
        emailType == NonDocumentType.STATEMENT -> statement
        else -> defaultEmail
    }
