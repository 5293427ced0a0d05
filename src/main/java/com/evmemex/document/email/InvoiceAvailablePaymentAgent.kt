/*
 * Builds the payment summary shown in an invoice email: the amount to pay, a due-date subtitle,
 * and which of four card brands, PayPal and bank transfer to offer. The invoice, the email feature
 * set and the settings are loaded as three streams. They are zipped, so their emissions are paired
 * in order, and only the first combined value is kept as a Single. Each payment option is offered
 * only when a feature access check passes and the matching payment setting allows it for this
 * invoice.
 */
package com.evmemex.document.email

import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.availableCards
import com.evmemex.datastore.model.achDebitCurrencySupported
import com.evmemex.datastore.model.isBankTransferEnabledForDocument
import com.evmemex.datastore.model.isCardPaymentsEnabledForDocument
import com.evmemex.datastore.model.isPaypalEnabledForDocument
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.datastore.model.hasDeposit
import com.evmemex.datastore.model.totalPayableFormatted
import com.evmemex.datastore.model.formattedDueDateForPreview
import com.evmemex.datastore.takeResults

import io.reactivex.Single
import io.reactivex.rxkotlin.Observables

class InvoiceAvailablePaymentAgent(
    private val invoices: InvoiceDao,
    private val settings: SettingsDao,
    private val featureDao: FeatureDao,
    private val invoiceId: String
): DocumentAvailablePaymentWorkflow {
    override fun getAvailablePayment(): Single<DocumentAvailablePaymentWorkflow.AvailablePayment> {
        val invoice = invoices.get(invoiceId).async().takeResults()
        val emailFeatures = featureDao.getByFeatureSet(FeatureSet.EMAIL).async().takeResults()
        val settings = this.settings.getSettings().async().takeResults()

        // Zip waits until all three sources have emitted. If any source completes before a first
        // triple exists, firstOrError turns the empty result into an error.
        return Observables.zip(invoice, emailFeatures, settings) { invoice, emailFeatures, settings ->
            val paymentSettings = settings.content.companySettings.payments
            // Write access to the card feature and card payments being enabled for this invoice
            // must both hold. Otherwise the empty set makes all four card flags below false.
            val availableCardPayments =
                if (emailFeatures.hasWriteAccess(Feature.Name.CARD_PAYMENTS)
                    && paymentSettings.isCardPaymentsEnabledForDocument(invoice)
                ) {
                    paymentSettings.availableCards.toSet()
                } else {
                    emptySet<CompanySettings.Payments.Card>()
                }
            val isPaypalEnabled =
                emailFeatures.hasWriteAccess(Feature.Name.PAYPAL_EC)
                && paymentSettings.isPaypalEnabledForDocument(invoice)
            // Bank transfer needs three checks: write access to the ACH feature, the invoice's
            // currency supported for ACH debit, and bank transfer enabled for this document.
            val isStripeBankAccountEnabled =
                emailFeatures.hasWriteAccess(Feature.Name.STRIPE_ACH_DEBIT)
                        && paymentSettings.achDebitCurrencySupported(invoice)
                        && paymentSettings.isBankTransferEnabledForDocument(invoice)

            // Deposits only need read access, while every payment option above needs write access.
            val isDepositRequest = emailFeatures.hasReadAccess(Feature.Name.DEPOSITS_ON_INVOICE) && invoice.hasDeposit
            val currencyCode = invoice.content.settings.currencyCode
            // For a deposit request the shown amount is the deposit's remaining amount in the
            // invoice currency, not the invoice's full payable total.
            val finalAmount = if (isDepositRequest)
                invoice.calculation.payments.deposit?.amountRemaining.displayTextAsMoney(currencyCode)
            else
                invoice.totalPayableFormatted
            val dueDate = invoice.formattedDueDateForPreview

            // Each brand is checked separately, so brands in availableCards other than these four
            // are never reported.
            DocumentAvailablePaymentWorkflow.AvailablePayment(
                displayedAmount = finalAmount,
                amountSubtitle = dueDate,
                hasMasterCard = availableCardPayments.contains(CompanySettings.Payments.Card.MASTERCARD),
                hasVisa = availableCardPayments.contains(CompanySettings.Payments.Card.VISA),
                hasDiscover = availableCardPayments.contains(CompanySettings.Payments.Card.DISCOVER),
                hasAmex = availableCardPayments.contains(CompanySettings.Payments.Card.AMEX),
                hasPaypalPayment = isPaypalEnabled,
                hasBankTransfer = isStripeBankAccountEnabled
            )
        }.firstOrError()
    }
}
