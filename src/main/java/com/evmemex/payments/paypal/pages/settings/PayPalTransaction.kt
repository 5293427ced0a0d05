/*
 * Turns one entry of a transactions response into one of three display variants, picked by whether
 * the entry carries a document, a statement or neither. The sealed base holds the shared fields,
 * formats the amount and flags refunds, while each subclass supplies its own title and subtitle.
 * Every variant has a static from that copies the common fields and converts the raw type string
 * through TransactionType.from. Document fields that are missing fall back to empty strings rather
 * than null.
 */
package com.evmemex.payments.paypal.pages.settings

import com.evmemex.StringInfo
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.payments.paypal.R
import com.evmemex.payments.paypal.network.response.GetPayPalTransactionsResponse
import java.util.Currency
import java.util.Date

sealed class PayPalTransaction(
    val id: String,
    private val type: TransactionType,
    val createdTime: Date,
    private val amount: Long,
    private val currency: Currency
) {

    /**
     * Computed on every read from the raw Long amount and its currency, so nothing formatted is
     * cached on the instance.
     */
    val amountText: String
        get() = amount.displayTextAsMoney(currency)

    /**
     * Only REFUND yields a caution string; PAYMENT and UNKNOWN both give null, so a list can show
     * the caution only for refunds.
     */
    val cautionText: CharSequence?
        get() = when (type) {
            TransactionType.REFUND -> StringInfo(R.string.settings_paypal_transaction_refunded)
            else -> null
        }

    abstract val title: CharSequence?
    abstract val subtitle: CharSequence?

    companion object {
        // Order matters: document is checked before statement, so an entry carrying both becomes a
        // Document, and an entry with neither becomes None.
        fun from(response: GetPayPalTransactionsResponse.PayPalTransaction): PayPalTransaction {
            return when {
                response.document != null -> Document.from(response)
                response.statement != null -> Statement.from(response)
                else -> None.from(response)
            }
        }

    }

    enum class TransactionType {
        PAYMENT,
        REFUND,
        UNKNOWN;

        companion object {
            /**
             * Matching is exact and case-sensitive, so "Refund" or "PAYMENT" maps to UNKNOWN and
             * therefore gets no caution text.
             */
            fun from(type: String): TransactionType {
                return when (type) {
                    "payment" -> PAYMENT
                    "refund" -> REFUND
                    else -> UNKNOWN
                }
            }
        }
    }

    /**
     * The title is the fixed payment string whatever the type, so a refund without a document or
     * statement shows that title together with the refund caution.
     */
    class None(
        id: String,
        type: TransactionType,
        createdTime: Date,
        amount: Long,
        currency: Currency
    ) : PayPalTransaction(id, type, createdTime, amount, currency) {
        override val title: CharSequence
            get() = StringInfo(R.string.settings_paypal_transaction_payment)
        override val subtitle: CharSequence?
            get() = null

        companion object {
            fun from(response: GetPayPalTransactionsResponse.PayPalTransaction): PayPalTransaction {
                return None(
                    response.id,
                    TransactionType.from(response.type),
                    response.createdTime,
                    response.amount,
                    response.currency
                )

            }

        }
    }

    class Document(
        id: String,
        type: TransactionType,
        createdTime: Date,
        amount: Long,
        currency: Currency,
        val docId: String,
        val docType: TransactionDocType,
        private val docNumber: String,
        val clientId: String,
        private val clientName: String
    ) : PayPalTransaction(id, type, createdTime, amount, currency) {

        override val title: String
            get() = clientName
        /**
         * Joins the doc type text and the number with a space; for docType UNKNOWN the text is
         * empty, so docNumber "1042" gives " 1042".
         */
        override val subtitle: String
            get() = "${docType.text} $docNumber"

        enum class TransactionDocType(val text: String) {
            INVOICE("invoice"),
            ESTIMATE("estimate"),
            UNKNOWN("");

            companion object {
                /**
                 * Takes a nullable string because the caller passes document?.docType; both null
                 * and any unrecognised value map to UNKNOWN.
                 */
                fun from(type: String?): TransactionDocType {
                    return when (type) {
                        "invoice" -> INVOICE
                        "estimate" -> ESTIMATE
                        else -> UNKNOWN
                    }
                }
            }
        }

        companion object {
            /**
             * Each document field falls back to an empty string, so the built object never holds
             * null even if document is absent when this is called directly.
             */
            fun from(response: GetPayPalTransactionsResponse.PayPalTransaction): PayPalTransaction {
                return Document(
                    response.id,
                    TransactionType.from(response.type),
                    response.createdTime,
                    response.amount,
                    response.currency,
                    response.document?.docId ?: "",
                    TransactionDocType.from(response.document?.docType),
                    response.document?.docNumber ?: "",
                    response.document?.clientId ?: "",
                    response.document?.clientName ?: ""
                )
            }

        }
    }

    class Statement(
        id: String,
        type: TransactionType,
        createdTime: Date,
        amount: Long,
        currency: Currency,
        private val statementId: String
    ) : PayPalTransaction(id, type, createdTime, amount, currency) {
        /**
         * The title is a fixed statement string and the subtitle is always null, so no
         * statement-specific data reaches the UI through these two.
         */
        override val title: CharSequence
            get() = StringInfo(R.string.settings_paypal_transaction_statement)
        override val subtitle: CharSequence?
            get() = null

        companion object {
            /**
             * The statement id becomes an empty string when statement is null, which can only
             * happen if this is called without the base from's check.
             */
            fun from(response: GetPayPalTransactionsResponse.PayPalTransaction): PayPalTransaction {
                return Statement(
                    response.id,
                    TransactionType.from(response.type),
                    response.createdTime,
                    response.amount,
                    response.currency,
                    response.statement?.id ?: ""
                )
            }

        }

    }
}
