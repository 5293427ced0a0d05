/*
 * Builds the prefilled email for an invoice: recipient, subject and company name come from the
 * invoice, while cc, bcc and body come from whichever email template the settings select.
 */
package com.evmemex.document.email

import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.emailSubject

import io.reactivex.Single
import io.reactivex.rxkotlin.Observables

class EmailDefaultsAgent(
    private val invoices: InvoiceDao,
    private val settings: SettingsDao,
    private val invoiceId: String
) : EmailDefaultsWorkflow {
    /**
     * zip pairs the first invoice with the first settings value, and firstOrError fails with
     * NoSuchElementException if either source completes without emitting.
     */
    override fun getDefault(): Single<EmailDefaultsWorkflow.EmailDefaultValue> =
        Observables.zip(
            invoices.get(invoiceId).async().takeResults(),
            settings.getSettings().async().takeResults()
        ) { invoice: Invoice, settings: Settings ->
            val emailTemplate = if (settings.content.companySettings.emailDefaults.useDefault) {
                settings.content.companySettings.emailDefaults.defaultEmail
            } else {
                settings.content.companySettings.emailDefaults.invoice
            }
            EmailDefaultsWorkflow.EmailDefaultValue(
                companyName = invoice.content.companyInfo.companyName,
                recipient = listOfNotNull(invoice.content.billing.email),
                subject = invoice.emailSubject,
                cc = emailTemplate?.cc,
                bcc = emailTemplate?.bcc,
                body = emailTemplate?.message
            )
        }.firstOrError()

}
