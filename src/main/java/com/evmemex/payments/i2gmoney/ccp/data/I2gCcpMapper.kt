/*
 * Converts network response models for a bank summary and for single bank transactions into the
 * app's own summary and transaction models. The summary mapping picks, from each of three balance
 * lists, the entry in the company currency. The transaction mapping copies the identity and
 * display fields as they are. It hands enum conversion to the overloaded map functions, and hands
 * the choice of amount and currency to mapAmount and mapCurrency, which both read the sub-object
 * that matches the transaction type. Enum values not listed fall back to UNKNOWN, except status,
 * which falls back to FAILED.
 */
package com.evmemex.payments.i2gmoney.ccp.data

import com.evmemex.Locales
import com.evmemex.payments.i2gmoney.network.response.I2gCcpTransactionResponse
import java.util.Currency

object I2gCcpMapper {

    /**
     * Each bucket takes the first entry whose currency code equals that of
     * Locales.companyCurrency. Entries with a null currency never match. If nothing matches,
     * Details.from receives null for that bucket, and later entries in the same currency are
     * ignored.
     */
    fun map(response: I2gCcpTransactionResponse.BankSummary): I2gCcpTransactionSummary {
        return I2gCcpTransactionSummary(
            available = I2gCcpTransactionSummary.Details.from(
                response.available.firstOrNull { it.currency?.currencyCode == Locales.companyCurrency.currencyCode }
            ),
            pending = I2gCcpTransactionSummary.Details.from(
                response.pending.firstOrNull { it.currency?.currencyCode == Locales.companyCurrency.currencyCode }
            ),
            onHold = I2gCcpTransactionSummary.Details.from(
                response.onHold.firstOrNull { it.currency?.currencyCode == Locales.companyCurrency.currencyCode }
            )
        )
    }

    /**
     * cardLast4 becomes an empty string when there is no payment object, while documentId and
     * clientId stay null when there is no document.
     */
    fun map(response: I2gCcpTransactionResponse.BankTransaction): I2gCcpTransaction {
        return I2gCcpTransaction(
            id = response.id,
            createdDate = response.createdDate,
            type = map(response.type),
            status = map(response.status),
            amount = mapAmount(response),
            currency = mapCurrency(response),
            title = response.info.title,
            subtitle = response.info.subtitle,
            cardLast4 = response.payment?.cardLast4 ?: "",
            cardType = map(response.payment?.cardType),
            documentId = response.document?.documentId,
            clientId = response.document?.clientId,
            payoutMethod = map(response.payout?.method)
        )
    }

    /**
     * Takes a nullable method, so a transaction without a payout object, or with a null method,
     * reaches the else branch and gets UNKNOWN.
     */
    private fun map(type: I2gCcpTransactionResponse.BankTransaction.Payout.PayoutMethod?) =
        when (type) {
            I2gCcpTransactionResponse.BankTransaction.Payout.PayoutMethod.RTP -> I2gCcpTransaction.PayoutMethod.RTP
            I2gCcpTransactionResponse.BankTransaction.Payout.PayoutMethod.SAME_DAY_ACH -> I2gCcpTransaction.PayoutMethod.SAME_DAY_ACH
            I2gCcpTransactionResponse.BankTransaction.Payout.PayoutMethod.STANDARD_ACH -> I2gCcpTransaction.PayoutMethod.STANDARD_ACH
            else -> I2gCcpTransaction.PayoutMethod.UNKNOWN
        }

    fun map(response: I2gCcpTransactionResponse.BankTransaction.TransactionType) =
        when (response) {
            I2gCcpTransactionResponse.BankTransaction.TransactionType.PAYMENT -> I2gCcpTransaction.TransactionType.PAYMENT
            I2gCcpTransactionResponse.BankTransaction.TransactionType.REFUND -> I2gCcpTransaction.TransactionType.REFUND
            I2gCcpTransactionResponse.BankTransaction.TransactionType.DISPUTE -> I2gCcpTransaction.TransactionType.DISPUTE
            I2gCcpTransactionResponse.BankTransaction.TransactionType.PAYOUT -> I2gCcpTransaction.TransactionType.PAYOUT
            I2gCcpTransactionResponse.BankTransaction.TransactionType.UNKNOWN -> I2gCcpTransaction.TransactionType.UNKNOWN
            else -> I2gCcpTransaction.TransactionType.UNKNOWN
        }

    /**
     * A status not listed here becomes FAILED rather than an unknown value, so callers never see
     * an unrecognised state.
     */
    fun map(response: I2gCcpTransactionResponse.BankTransaction.TransactionStatus) =
        when (response) {
            I2gCcpTransactionResponse.BankTransaction.TransactionStatus.PENDING -> I2gCcpTransaction.TransactionStatus.PENDING
            I2gCcpTransactionResponse.BankTransaction.TransactionStatus.FAILED -> I2gCcpTransaction.TransactionStatus.FAILED
            I2gCcpTransactionResponse.BankTransaction.TransactionStatus.SUCCEEDED -> I2gCcpTransaction.TransactionStatus.SUCCEEDED
            else -> I2gCcpTransaction.TransactionStatus.FAILED
        }

    /**
     * Reads the amount from the sub-object that matches the type. When that sub-object is absent
     * the result is 0, so a zero amount can mean either a real zero or missing data.
     */
    fun mapAmount(response: I2gCcpTransactionResponse.BankTransaction): Long =
        when (response.type) {
            I2gCcpTransactionResponse.BankTransaction.TransactionType.PAYMENT -> response.payment?.amountPaid ?: 0L
            I2gCcpTransactionResponse.BankTransaction.TransactionType.REFUND -> response.refund?.amount ?: 0L
            I2gCcpTransactionResponse.BankTransaction.TransactionType.DISPUTE -> response.dispute?.amount ?: 0L
            // Payout amounts include the fee, for example amount 1000 with feeAmount 25 gives
            // 1025.
            I2gCcpTransactionResponse.BankTransaction.TransactionType.PAYOUT -> response.payout?.let { it.feeAmount + it.amount }
                ?: 0L
            else -> 0L
        }

    /**
     * Uses the same type branches as mapAmount, so the amount and the currency always come from
     * the same sub-object. A missing sub-object or a type not listed gives null.
     */
    fun mapCurrency(response: I2gCcpTransactionResponse.BankTransaction): Currency? =
        when (response.type) {
            I2gCcpTransactionResponse.BankTransaction.TransactionType.PAYMENT -> response.payment?.currency
            I2gCcpTransactionResponse.BankTransaction.TransactionType.REFUND -> response.refund?.currency
            I2gCcpTransactionResponse.BankTransaction.TransactionType.DISPUTE -> response.dispute?.currency
            I2gCcpTransactionResponse.BankTransaction.TransactionType.PAYOUT -> response.payout?.currency
            else -> null
        }

    /**
     * A null card type, as when the transaction has no payment object, maps to UNKNOWN.
     */
    fun map(response: I2gCcpTransactionResponse.BankTransaction.Payment.PaymentCardType?) =
        when (response) {
            I2gCcpTransactionResponse.BankTransaction.Payment.PaymentCardType.VISA -> I2gCcpTransaction.PaymentCardType.VISA
            I2gCcpTransactionResponse.BankTransaction.Payment.PaymentCardType.MASTER_CARD -> I2gCcpTransaction.PaymentCardType.MASTER_CARD
            I2gCcpTransactionResponse.BankTransaction.Payment.PaymentCardType.AMEX -> I2gCcpTransaction.PaymentCardType.AMEX
            else -> I2gCcpTransaction.PaymentCardType.UNKNOWN
        }
}
