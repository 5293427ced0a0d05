package com.evmemex.payments.matching

import com.evmemex.StringInfo
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.UnmatchedTransaction
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.datastore.model.docNumberLabel
import com.evmemex.invoice2goplus.R
import kotlin.math.abs

class MatchTransactionPage {

    /**
     * A missing transaction or invoice counts as an amount of 0, so every value below is defined
     * before both are selected.
     */
    data class ViewState(
        val selectedTransaction: UnmatchedTransaction? = null,
        val selectedInvoice: Invoice? = null,
        val applyOverpayment: Boolean = false
    ) {

        val subtotalLabel: CharSequence
            get() = if (unmatchedAmount < invoiceAmount) {
                StringInfo(R.string.ach_credit_amount_left_invoice)
            } else {
                StringInfo(R.string.ach_credit_amount_left_to_match)
            }

        val subtotal: Long
            get() = if (!showOverpaidLabel) {
                // Size of the gap in either direction; e.g. a transaction of 15000 against a
                // balance of 10000 gives 5000, and 8000 against 10000 gives 2000.
                abs(unmatchedAmount - invoiceAmount)
            } else {
                0L
            }

        val unmatchedAmount: Long
            get() = selectedTransaction?.unmatchedAmount ?: 0

        val invoiceAmount: Long
            get() = selectedInvoice?.calculation?.payments?.outstandingBalance ?: 0

        val showOverpayment: Boolean
            get() = selectedInvoice != null && invoiceAmount < unmatchedAmount

        val showOverpaidLabel: Boolean
            get() = showOverpayment && applyOverpayment

        val ctaTitle: CharSequence
            get() = if (unmatchedAmount >= invoiceAmount) {
                StringInfo(R.string.ach_credit_mark_as_paid)
            } else {
                StringInfo(R.string.ach_credit_apply_payment)
            }

        val loadingTitle: CharSequence?
            get() {
                val subtotalLabel: CharSequence?
                when {
                    unmatchedAmount > invoiceAmount -> {
                        subtotalLabel =
                            StringInfo(
                                R.string.ach_credit_match_payment_invoice_overpayment_title,
                                selectedInvoice.docNumberLabel
                            )
                    }
                    unmatchedAmount == invoiceAmount -> {
                        subtotalLabel =
                            StringInfo(
                                R.string.ach_credit_match_payment_invoice_exact_title,
                                selectedInvoice.docNumberLabel
                            )
                    }
                    unmatchedAmount < invoiceAmount -> {
                        subtotalLabel =
                            StringInfo(
                                R.string.ach_credit_match_payment_invoice_partial_title,
                                selectedInvoice.docNumberLabel
                            )
                    }
                    else -> {
                        subtotalLabel = null
                    }
                }
                return subtotalLabel
            }

        val loadingSubtitle: CharSequence?
            get() {
                val subtotalLabel = when {
                    // The surplus is described only while it is not being applied to the invoice.
                    unmatchedAmount > invoiceAmount && !applyOverpayment -> {
                        // The amount is formatted in the invoice's currency, and the currency code
                        // is null when no invoice is selected.
                        StringInfo(
                            R.string.ach_credit_match_payment_invoice_payment_left_subtitle,
                            (unmatchedAmount - invoiceAmount)
                                .displayTextAsMoney(
                                    selectedInvoice?.content?.settings?.currencyCode
                                )
                        )
                    }
                    unmatchedAmount < invoiceAmount -> {
                        StringInfo(
                            R.string.ach_credit_match_payment_invoice_partial_subtitle,
                            (invoiceAmount - unmatchedAmount)
                                .displayTextAsMoney(
                                    selectedInvoice?.content?.settings?.currencyCode
                                )
                        )
                    }
                    // An applied overpayment and an exact match have no subtitle.
                    unmatchedAmount > invoiceAmount && applyOverpayment -> {
                        null
                    }
                    unmatchedAmount == invoiceAmount -> {
                        null
                    }
                    else -> null
                }
                return subtotalLabel
            }

    }

}
